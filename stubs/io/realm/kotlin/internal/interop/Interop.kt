// Stand-in for Realm Kotlin (io.realm.kotlin), whose JVM artifact holds a native library for x86-64 Linux only: keeps objects in memory; only the members this app calls.
// The native interface that the expanded models (SettingsRealm, TableNumberRealm,
// CustomAmountLimitsRealm, FeeLocalizationsHolderRealm) name in their managed-object branches.
// The stand-in never attaches an object reference, so those branches never run: these
// declarations let them compile, and the calls that would reach native code throw.
package io.realm.kotlin.internal.interop

import io.realm.kotlin.internal.RealmObjectReference

typealias RealmValue = realm_value_t

object JvmMemAllocator

class PropertyKey(val key: Long) {
    override fun equals(other: Any?): Boolean = other is PropertyKey && other.key == key
    override fun hashCode(): Int = key.hashCode()
}

class Link

fun realm_value_t.asLink(): Link = throw RealmInterop.notManaged()

enum class ValueType(val nativeValue: Int) {
    RLM_TYPE_NULL(0),
    RLM_TYPE_INT(1),
    RLM_TYPE_BOOL(2),
    RLM_TYPE_STRING(3),
    RLM_TYPE_LINK(4)
}

enum class PropertyType {
    RLM_PROPERTY_TYPE_INT,
    RLM_PROPERTY_TYPE_BOOL,
    RLM_PROPERTY_TYPE_STRING,
    RLM_PROPERTY_TYPE_OBJECT
}

enum class CollectionType {
    RLM_COLLECTION_TYPE_NONE
}

class ClassInfo private constructor(
    val name: String,
    val primaryKey: String?,
    val numProperties: Long,
    val isEmbedded: Boolean,
) {
    companion object {
        fun create(name: String, primaryKey: String?, numProperties: Long, isEmbedded: Boolean): ClassInfo =
            ClassInfo(name, primaryKey, numProperties, isEmbedded)
    }
}

class PropertyInfo private constructor(
    val name: String,
    val type: PropertyType,
    val collectionType: CollectionType,
    val linkTarget: String,
    val isNullable: Boolean,
    val isPrimaryKey: Boolean,
) {
    companion object {
        fun create(
            name: String,
            publicName: String,
            type: PropertyType,
            collectionType: CollectionType,
            linkTarget: String,
            linkOriginPropertyName: String,
            isNullable: Boolean,
            isPrimaryKey: Boolean,
            isComputed: Boolean,
        ): PropertyInfo = PropertyInfo(name, type, collectionType, linkTarget, isNullable, isPrimaryKey)
    }
}

interface MemTrackingAllocator {
    fun nullTransport(): realm_value_t
    fun longTransport(value: Long): realm_value_t
    fun booleanTransport(value: Boolean): realm_value_t
    fun stringTransport(value: String): realm_value_t
    fun byteArrayTransport(value: ByteArray): realm_value_t
    fun realmObjectTransport(value: RealmObjectReference<*>?): realm_value_t
    fun free()
}

class JvmMemTrackingAllocator : MemTrackingAllocator {
    override fun nullTransport(): realm_value_t = throw RealmInterop.notManaged()
    override fun longTransport(value: Long): realm_value_t = throw RealmInterop.notManaged()
    override fun booleanTransport(value: Boolean): realm_value_t = throw RealmInterop.notManaged()
    override fun stringTransport(value: String): realm_value_t = throw RealmInterop.notManaged()
    override fun byteArrayTransport(value: ByteArray): realm_value_t = throw RealmInterop.notManaged()
    override fun realmObjectTransport(value: RealmObjectReference<*>?): realm_value_t = throw RealmInterop.notManaged()
    override fun free() {}
}

object RealmInterop {
    @JvmStatic
    fun notManaged(): IllegalStateException =
        IllegalStateException("The Realm stand-in keeps objects unmanaged; there is no native object to access")

    fun realm_get_value(allocator: JvmMemAllocator, obj: Any, key: PropertyKey): realm_value_t = throw notManaged()
}
