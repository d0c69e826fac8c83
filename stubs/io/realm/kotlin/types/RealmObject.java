// Stand-in for Realm Kotlin (io.realm.kotlin), whose JVM artifact holds a native library for x86-64 Linux only: keeps objects in memory; only the members this app calls.
package io.realm.kotlin.types;

/** The model interface; the stand-in stores any class that implements it. */
public interface RealmObject extends BaseRealmObject {
}
