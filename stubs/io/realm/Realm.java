// Stand-in for Realm Java (io.realm), whose native library does not load on a desktop JVM: keeps objects in memory; only the members this app calls.
package io.realm;

import android.content.Context;

import io.realm.internal.ObjectStore;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * One open instance of a named in-memory store. All instances opened with the same
 * configuration name share the objects, and the objects stay after close() (as a file would).
 *
 * Writes need a transaction, as in Realm. Stored objects are the model classes themselves:
 * copyToRealm and insert store a deep copy of the given graph (every model object reached goes
 * to its class's table, matched by @PrimaryKey when updating) and queries return the stored
 * objects, so changing them changes what is stored; copyFromRealm returns detached copies.
 * cancelTransaction undoes inserts and deletes, not changes made to stored objects' fields.
 */
public class Realm implements Closeable {

    private static final String KIND = "java";
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final ObjectStore store;
    private boolean closed;
    private boolean inTransaction;
    private Map<Class<?>, List<Object>> rollback;

    private Realm(RealmConfiguration configuration, ObjectStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
            if (defaultConfiguration == null) {
                defaultConfiguration = new RealmConfiguration.Builder().build();
            }
        }
    }

    public static synchronized Context getApplicationContext() {
        return applicationContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    /**
     * Opens the store named by the configuration. A store first opened gets the configuration's
     * schema version; a later, higher version runs the configuration's migration on the
     * store's dynamic schema, or empties the store when deleteRealmIfMigrationNeeded is set.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        ObjectStore store = ObjectStore.named(KIND, configuration.getRealmFileName());
        synchronized (store) {
            long stored = store.getSchemaVersion();
            long wanted = configuration.getSchemaVersion();
            if (stored >= 0 && stored < wanted) {
                if (configuration.shouldDeleteRealmIfMigrationNeeded()) {
                    store.clear();
                } else if (configuration.getMigration() != null) {
                    configuration.getMigration().migrate(new DynamicRealm(configuration, store), stored, wanted);
                }
            }
            if (stored < wanted) {
                store.setSchemaVersion(wanted);
            }
        }
        return new Realm(configuration, store);
    }

    /** Deletes every object of the store the configuration names. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        ObjectStore.drop(KIND, configuration.getRealmFileName());
        return true;
    }

    /** The in-memory store has no file to compact: true, as after a compaction. */
    public static boolean compactRealm(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return true;
    }

    ObjectStore store() {
        return store;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    // ---- queries

    public <E> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, () -> store.all(clazz));
    }

    public boolean isEmpty() {
        checkOpen();
        return store.isEmpty();
    }

    // ---- transactions

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction for " + getPath());
        }
        inTransaction = true;
        rollback = store.snapshot();
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        rollback = null;
        store.touch();
    }

    public void cancelTransaction() {
        checkInTransaction();
        inTransaction = false;
        store.restore(rollback);
        rollback = null;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    /** Runs the block in a transaction: committed when it returns, cancelled when it throws. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /** As executeTransaction, on the calling thread (the stand-in has no background writer). */
    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnError onError) {
        executeTransactionAsync(transaction, null, onError);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                        Transaction.OnError onError) {
        try {
            executeTransaction(transaction);
        } catch (Throwable e) {
            if (onError == null) {
                throw e;
            }
            onError.onError(e);
            return;
        }
        if (onSuccess != null) {
            onSuccess.onSuccess();
        }
    }

    // ---- writes

    public <E> E copyToRealm(E object) {
        return copyIn(object, false);
    }

    public <E> List<E> copyToRealm(Iterable<E> objects) {
        List<E> result = new ArrayList<>();
        for (E object : objects) {
            result.add(copyIn(object, false));
        }
        return result;
    }

    public <E> E copyToRealmOrUpdate(E object) {
        return copyIn(object, true);
    }

    public <E> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> result = new ArrayList<>();
        for (E object : objects) {
            result.add(copyIn(object, true));
        }
        return result;
    }

    public void insert(Object object) {
        copyIn(object, false);
    }

    public void insert(Collection<?> objects) {
        for (Object object : objects) {
            copyIn(object, false);
        }
    }

    public void insertOrUpdate(Object object) {
        copyIn(object, true);
    }

    public void insertOrUpdate(Collection<?> objects) {
        for (Object object : objects) {
            copyIn(object, true);
        }
    }

    /** Stores a new object made with the class's no-argument constructor. */
    public <E> E createObject(Class<E> clazz) {
        checkInTransaction();
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            E object = constructor.newInstance();
            store.register(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new io.realm.exceptions.RealmException("Could not create " + clazz.getName(), e);
        }
    }

    /** Deletes every stored object of the class. */
    public void delete(Class<?> clazz) {
        checkInTransaction();
        store.clear(clazz);
    }

    /** Deletes every stored object. */
    public void deleteAll() {
        checkInTransaction();
        store.clear();
    }

    // ---- reads

    /** A detached deep copy: later changes to it don't reach the store. */
    @SuppressWarnings("unchecked")
    public <E> E copyFromRealm(E object) {
        checkOpen();
        return (E) ObjectStore.copyOut(object, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        Map<Object, Object> cache = new IdentityHashMap<>();
        List<E> result = new ArrayList<>();
        for (E object : objects) {
            result.add((E) ObjectStore.copyOut(object, cache));
        }
        return result;
    }

    public void refresh() {
        checkOpen();
    }

    @Override
    public void close() {
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    @SuppressWarnings("unchecked")
    private <E> E copyIn(E object, boolean update) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return (E) store.copyIn(object, update, new IdentityHashMap<>());
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }
}
