// Stand-in for Realm Java (io.realm), whose native library does not load on a desktop JVM: keeps objects in memory; only the members this app calls.
package io.realm.internal;

/**
 * Realm's managed objects implement this; the stand-in makes none (it stores the model
 * classes themselves), so the models' "this instanceof RealmObjectProxy" checks are false.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
