// Stand-in for Realm Kotlin (io.realm.kotlin), whose JVM artifact holds a native library for x86-64 Linux only: keeps objects in memory; only the members this app calls.
package io.realm.kotlin

import io.realm.exceptions.RealmException
import io.realm.internal.ObjectStore
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.BaseRealmObject
import java.util.IdentityHashMap
import kotlin.reflect.KClass

/** What Realm and MutableRealm share: queries in Realm's query language (see RealmQuery). */
interface TypedRealm {
    val configuration: RealmConfiguration

    fun <T : BaseRealmObject> query(clazz: KClass<T>, query: String = "TRUEPREDICATE", vararg args: Any?): RealmQuery<T>
}

/**
 * An open in-memory store. All realms opened with the same configuration name share the
 * objects, which stay after close(). The stored objects are the model classes themselves:
 * copyToRealm stores a deep copy of the given graph (every model object reached goes to its
 * class's store, matched by @PrimaryKey when updating) and queries return the stored objects.
 * A write block runs on the calling thread; if it throws, its inserts and deletes are undone.
 */
class Realm private constructor(
    override val configuration: RealmConfiguration,
    private val store: ObjectStore,
) : TypedRealm {

    private var closed = false

    companion object {
        /**
         * Opens the store the configuration names. A later open with a higher schema version
         * empties the store when deleteRealmIfMigrationNeeded is set (there is no migration).
         */
        fun open(configuration: RealmConfiguration): Realm {
            val store = ObjectStore.named("kotlin", configuration.name)
            synchronized(store) {
                val stored = store.schemaVersion
                if (stored >= 0 && stored != configuration.schemaVersion && configuration.deleteRealmIfMigrationNeeded) {
                    store.clear()
                }
                store.schemaVersion = configuration.schemaVersion
            }
            return Realm(configuration, store)
        }
    }

    override fun <T : BaseRealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T> {
        checkOpen()
        return newQuery(configuration, store, clazz, query, args)
    }

    suspend fun <R> write(block: MutableRealm.() -> R): R = writeBlocking(block)

    fun <R> writeBlocking(block: MutableRealm.() -> R): R {
        checkOpen()
        synchronized(store) {
            val rollback = store.snapshot()
            val mutableRealm = MutableRealm(configuration, store)
            try {
                val result = mutableRealm.block()
                store.touch()
                return result
            } catch (e: Throwable) {
                store.restore(rollback)
                throw e
            } finally {
                mutableRealm.open = false
            }
        }
    }

    fun isClosed(): Boolean = closed

    fun close() {
        closed = true
    }

    private fun checkOpen() {
        check(!closed) { "Realm has been closed and is no longer accessible: ${configuration.name}" }
    }
}

/** The realm inside a write block. */
class MutableRealm internal constructor(
    override val configuration: RealmConfiguration,
    private val store: ObjectStore,
) : TypedRealm {

    internal var open = true

    override fun <T : BaseRealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T> {
        checkOpen()
        return newQuery(configuration, store, clazz, query, args)
    }

    /**
     * Stores a deep copy of the object graph and returns the stored object. With ERROR, a
     * stored object with the same primary key is an error; with ALL it is updated.
     */
    fun <T : BaseRealmObject> copyToRealm(instance: T, updatePolicy: UpdatePolicy = UpdatePolicy.ERROR): T {
        checkOpen()
        checkInSchema(configuration, instance::class)
        try {
            @Suppress("UNCHECKED_CAST")
            return store.copyIn(instance, updatePolicy == UpdatePolicy.ALL, IdentityHashMap()) as T
        } catch (e: RealmException) {
            throw IllegalArgumentException(e.message, e)
        }
    }

    /** Deletes every stored object. */
    fun deleteAll() {
        checkOpen()
        store.clear()
    }

    private fun checkOpen() {
        check(open) { "Cannot modify managed objects outside of a write transaction." }
    }
}

private fun checkInSchema(configuration: RealmConfiguration, clazz: KClass<*>) {
    require(configuration.schema.contains(clazz)) {
        "Schema does not contain a class named '${clazz.simpleName}'"
    }
}

private fun <T : BaseRealmObject> newQuery(
    configuration: RealmConfiguration,
    store: ObjectStore,
    clazz: KClass<T>,
    query: String,
    args: Array<out Any?>,
): RealmQuery<T> {
    checkInSchema(configuration, clazz)
    return RealmQuery({ store.all(clazz.java) }, query, args)
}
