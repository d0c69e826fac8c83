// Stand-in for Realm Java's Kotlin extensions (io.realm.kotlin.freeze, part of Realm Java, whose native library does not load on a desktop JVM): keeps objects in memory; only the members this app calls.
package io.realm.kotlin

import io.realm.internal.ObjectStore
import java.util.IdentityHashMap

/**
 * An immutable snapshot of a stored object, readable from any thread: here a detached deep
 * copy. An object that no store holds is returned as it is.
 */
@Suppress("UNCHECKED_CAST")
fun <E : Any> E.freeze(): E =
    if (ObjectStore.holding(this) == null) this else ObjectStore.copyOut(this, IdentityHashMap()) as E
