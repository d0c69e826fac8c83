// Stand-in for Realm Kotlin (io.realm.kotlin), whose JVM artifact holds a native library for x86-64 Linux only: keeps objects in memory; only the members this app calls.
package io.realm.kotlin.types;

import java.util.List;

/** A model's list property (a MutableList in Kotlin); realmListOf() and toRealmList() make one. */
public interface RealmList<E> extends List<E> {
}
