// Stand-in for Realm Java (io.realm), whose native library does not load on a desktop JVM: keeps objects in memory; only the members this app calls.
package io.realm;

import io.realm.internal.ObjectStore;

import java.io.Closeable;

/**
 * The string-based view that migrations get. In the stand-in it has its own schema and rows
 * (kept with the store, so a later migration sees what an earlier one made); the typed model
 * objects are not changed by it. A store first opened is at its configuration's version, so a
 * migration runs only when the same name is opened again with a higher schema version.
 */
public class DynamicRealm implements Closeable {

    private final RealmConfiguration configuration;
    private final ObjectStore store;
    private boolean closed;

    DynamicRealm(RealmConfiguration configuration, ObjectStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        Realm.getInstance(configuration).close();
        return new DynamicRealm(configuration, ObjectStore.named("java", configuration.getRealmFileName()));
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public RealmSchema getSchema() {
        synchronized (store) {
            RealmSchema schema = (RealmSchema) store.getDynamicState();
            if (schema == null) {
                schema = new RealmSchema();
                store.setDynamicState(schema);
            }
            return schema;
        }
    }

    /** Adds a row of a class the schema has. */
    public DynamicRealmObject createObject(String className) {
        RealmObjectSchema objectSchema = getSchema().get(className);
        if (objectSchema == null) {
            throw new IllegalArgumentException("Class does not exist in the Realm schema: " + className);
        }
        return objectSchema.newRow();
    }

    public long getVersion() {
        return store.getSchemaVersion();
    }

    @Override
    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }
}
