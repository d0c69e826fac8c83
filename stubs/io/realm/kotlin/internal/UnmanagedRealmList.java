// Stand-in for Realm Kotlin (io.realm.kotlin), whose JVM artifact holds a native library for x86-64 Linux only: keeps objects in memory; only the members this app calls.
package io.realm.kotlin.internal;

import io.realm.kotlin.types.RealmList;

import java.util.ArrayList;

/** The list that realmListOf() and toRealmList() make. */
public class UnmanagedRealmList<E> extends ArrayList<E> implements RealmList<E> {
    public UnmanagedRealmList() {
    }
}
