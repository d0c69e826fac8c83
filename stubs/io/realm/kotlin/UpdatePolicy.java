// Stand-in for Realm Kotlin (io.realm.kotlin), whose JVM artifact holds a native library for x86-64 Linux only: keeps objects in memory; only the members this app calls.
package io.realm.kotlin;

/** ERROR: copying an object whose primary key is stored fails; ALL: the stored one is updated. */
public enum UpdatePolicy {
    ERROR,
    ALL
}
