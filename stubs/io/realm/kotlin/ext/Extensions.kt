// Stand-in for Realm Kotlin (io.realm.kotlin), whose JVM artifact holds a native library for x86-64 Linux only: keeps objects in memory; only the members this app calls.
package io.realm.kotlin.ext

import io.realm.kotlin.TypedRealm
import io.realm.kotlin.internal.UnmanagedRealmList
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmList

/** A new list holding the elements. */
fun <T> realmListOf(vararg elements: T): RealmList<T> = UnmanagedRealmList<T>().apply { addAll(elements) }

/** A new list holding the elements. */
fun <T> Iterable<T>.toRealmList(): RealmList<T> = UnmanagedRealmList<T>().apply { addAll(this@toRealmList) }

/** realm.query<T>("restaurantId == $0", id): a query on the stored objects of class T. */
inline fun <reified T : BaseRealmObject> TypedRealm.query(query: String = "TRUEPREDICATE", vararg args: Any?): RealmQuery<T> =
    query(T::class, query, *args)
