// Stand-in for Realm Java (io.realm), whose native library does not load on a desktop JVM: keeps objects in memory; only the members this app calls.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
