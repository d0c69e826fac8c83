/*
 * Wraps one Realm instance opened from a StorageConfiguration and begins a write transaction at
 * once, so queries and writes all run inside it. commit ends that transaction and begins the next,
 * which keeps the storage writable until close cancels the open transaction and closes the realm.
 * The dirty flag is set by insert, insertOrUpdate, insertAll and delete, and cleared by commit and
 * close.
 */
package com.ralnotra.androidsdk.core.persistence.factory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * <p>A Realm instance of a module's store, with a write transaction open from the start: reads,
 * writes and changes to the stored objects it returns all happen in that transaction.
 * {@link #commit()} makes them last and opens the next one; {@link #close()} drops the writes made
 * through this storage since the last commit.</p>
 */
public class Storage implements StorageCommon {

    @NonNull
    private final Realm realm;

    /**
     * Whether objects were written through this storage since the last commit.
     */
    private boolean dirty;

    public Storage(@NonNull final StorageConfiguration configuration) {
        realm = Realm.getInstance(configuration.getRealmConfiguration());
        // Opening the transaction here means callers never begin one themselves before writing or
        // changing returned objects.
        realm.beginTransaction();
    }

    @NonNull
    @Override
    public <E> RealmQuery<E> query(@NonNull final Class<E> clazz) {
        return realm.where(clazz);
    }

    @Nullable
    @Override
    public <E> E findFirst(@NonNull final String fieldName, @Nullable final String value, @NonNull final Class<E> clazz) {
        return realm.where(clazz).equalTo(fieldName, value).findFirst();
    }

    @Override
    public void insert(@NonNull final RootStorage object) {
        dirty = true;
        realm.insert(object);
    }

    @Override
    public void insertOrUpdate(@NonNull final RootStorage object) {
        dirty = true;
        realm.insertOrUpdate(object);
    }

    @NonNull
    @Override
    public Observable<Boolean> insertAll(@NonNull final Collection<? extends RootStorage> objects) {
        // Nothing is inserted until the Observable is subscribed, and each subscription inserts
        // the whole collection again.
        return Observable.fromCallable(() -> {
            dirty = true;
            realm.insert(objects);
            return true;
        });
    }

    @Override
    public boolean save(@NonNull final RootStorage object) {
        // Any runtime failure of insertOrUpdate is logged and turned into false; dirty has already
        // been set by then and stays set.
        try {
            insertOrUpdate(object);
            return true;
        } catch (final RuntimeException e) {
            McDLog.warn("Storage", "save failed", e);
            return false;
        }
    }

    @Override
    public void delete(@NonNull final Iterable<? extends RootStorage> objects) {
        // Copying into a list first means no object is deleted while the given iterable is still
        // being walked.
        final List<RootStorage> stored = new ArrayList<>();
        for (final RootStorage object : objects) {
            stored.add(object);
        }
        dirty = true;
        for (final RootStorage object : stored) {
            RealmObject.deleteFromRealm(object);
        }
    }

    @Override
    public void deleteAll() {
        realm.deleteAll();
        // The deletions and any earlier uncommitted writes last at once, without a separate commit
        // call.
        commit();
    }

    @NonNull
    @Override
    public <E> E copyFromRealm(@NonNull final E object) {
        return realm.copyFromRealm(object);
    }

    @NonNull
    @Override
    public <E> E detach(@NonNull final E object) {
        return realm.copyFromRealm(object);
    }

    @NonNull
    @Override
    public <E> List<E> detachAll(@NonNull final Iterable<E> objects) {
        return realm.copyFromRealm(objects);
    }

    @Override
    public boolean compact() {
        return Realm.compactRealm(realm.getConfiguration());
    }

    @Override
    public void commit() {
        // A commit after close does nothing instead of failing on the closed realm.
        if (realm.isClosed()) {
            return;
        }
        if (realm.isInTransaction()) {
            realm.commitTransaction();
        }
        dirty = false;
        // A new transaction begins even when none was open, so writes stay possible after every
        // commit.
        realm.beginTransaction();
    }

    public boolean isClosed() {
        return realm.isClosed();
    }

    @Override
    public void close() {
        // Closing a second time does nothing.
        if (realm.isClosed()) {
            return;
        }
        if (realm.isInTransaction()) {
            realm.cancelTransaction();
        }
        dirty = false;
        realm.close();
    }
}
