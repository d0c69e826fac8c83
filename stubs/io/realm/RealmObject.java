// Stand-in for Realm Java (io.realm), whose native library does not load on a desktop JVM: keeps objects in memory; only the members this app calls.
package io.realm;

import io.realm.internal.ObjectStore;

/**
 * Realm's helpers on single objects. An object is managed while a store holds it (it came
 * from a query, a copyToRealm or createObject).
 */
public abstract class RealmObject implements RealmModel {

    public static <E> boolean isManaged(E object) {
        return ObjectStore.holding(object) != null;
    }

    /** Removes a stored object from its store; an unmanaged one is an error. */
    public static <E> void deleteFromRealm(E object) {
        ObjectStore store = ObjectStore.holding(object);
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.remove(object);
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }
}
