/*
 * Keeps four settings fields in private backing fields while the object is unmanaged, and reads or
 * writes the database row through RealmInterop once it is bound to a Realm. Each accessor checks
 * io_realm_kotlin_objectReference. When it is null, the backing field is used. When it is set, the
 * value is reached through the reference's object pointer and the property key looked up by name.
 * Managed setters wrap the value in a transport from a JvmMemTrackingAllocator, pass it to
 * RealmObjectHelper.setValueTransportByKey and then free the allocator. The companion supplies the
 * class name, field map, instance factory and schema for this class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralnotra.multiplatform.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.getRealmObjectReference
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.JvmMemAllocator
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyInfo
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.asLink
import io.realm.kotlin.internal.schema.RealmClassImpl
import io.realm.kotlin.internal.toRealmObject
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmObject
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1

/**
 * Implements RealmObjectInternal so the object reference that switches every accessor between
 * unmanaged and managed mode can be attached and read.
 */
class SettingsRealm : RealmObject, RealmObjectInternal {
    /**
     * Backing fields are read and written only while the object reference is null; after that, the
     * accessors ignore them.
     */
    private var restaurantIdBacking: Int = 0
    /**
     * Unmanaged instances start with a fresh TableServiceRealm rather than null, so a new settings
     * object already holds a table-service object.
     */
    private var tableServiceBacking: TableServiceRealm? = TableServiceRealm()
    private var defaultEnergyDisplayUnitBacking: String? = null
    /**
     * readyOnArrival starts as false rather than null while unmanaged, whereas
     * defaultEnergyDisplayUnit starts as null.
     */
    private var readyOnArrivalBacking: Boolean? = false
    var restaurantId: Int
        get() {
            val reference = this.`io_realm_kotlin_objectReference`
            return if (reference == null) {
                this.`restaurantIdBacking`
            } else {
                // Managed reads fetch the native value for the column key resolved by name;
                // propertyInfoOrThrow fails if the name is not in the class metadata.
                val value = RealmInterop.realm_get_value(JvmMemAllocator, reference.objectPointer,
                    reference.propertyInfoOrThrow("restaurantId").key)
                // A stored null becomes a null Long, and the !! on the next line then throws
                // NullPointerException; otherwise the Long is narrowed with toInt, keeping only
                // its low 32 bits.
                val longValue: Long? = if (value.getType() == ValueType.RLM_TYPE_NULL.nativeValue) null else value.getInteger()
                longValue!!.toInt()
            }
        }
        set(value) {
            val reference = this.`io_realm_kotlin_objectReference`
            if (reference == null) {
                this.`restaurantIdBacking` = value
            } else {
                // Rejects the write before any key lookup when checkValid reports the reference as
                // invalid.
                reference.checkValid()
                val key = reference.propertyInfoOrThrow("restaurantId").key
                val metadata = reference.metadata
                val primaryKey = metadata.primaryKeyProperty?.key
                // Writes to the primary key column are refused with IllegalArgumentException; the
                // check compares this key with the primary key in the class metadata, if there is
                // one.
                if (primaryKey != null && key == primaryKey) {
                    val name = metadata[primaryKey]!!.name
                    throw IllegalArgumentException("Cannot update primary key property '${reference.className}.$name'")
                }
                // The allocator owns the transport memory and is freed right after the write, so
                // the transport must not outlive this call.
                val allocator = JvmMemTrackingAllocator()
                RealmObjectHelper.setValueTransportByKey(reference, key, allocator.longTransport(value.toLong()))
                allocator.free()
            }
        }
    /**
     * A link to a TableServiceRealm object that can be null.
     */
    var tableService: TableServiceRealm?
        get() {
            val reference = this.`io_realm_kotlin_objectReference`
            return if (reference == null) {
                this.`tableServiceBacking`
            } else {
                // Unlike the scalar getters, this getter validates the reference before reading
                // the link.
                reference.checkValid()
                val key = reference.propertyInfoOrThrow("tableService").key
                // The value is fetched twice: once to test for null and again to turn the link
                // into a TableServiceRealm that shares this object's mediator and owner.
                if (RealmInterop.realm_get_value(JvmMemAllocator, reference.objectPointer, key).getType() == ValueType.RLM_TYPE_NULL.nativeValue) {
                    null
                } else {
                    RealmInterop.realm_get_value(JvmMemAllocator, reference.objectPointer, key).asLink()
                        .toRealmObject(TableServiceRealm::class, reference.mediator, reference.owner) as TableServiceRealm
                }
            }
        }
        set(value) {
            val reference = this.`io_realm_kotlin_objectReference`
            if (reference == null) {
                this.`tableServiceBacking` = value
            } else {
                // Cache handed to copyToRealm to map unmanaged objects to their managed copies
                // during this single assignment.
                val cache = mutableMapOf<BaseRealmObject, BaseRealmObject>()
                reference.checkValid()
                val key = reference.propertyInfoOrThrow("tableService").key
                reference.checkValid()
                val mediator = reference.mediator
                val owner = reference.owner
                var linked: BaseRealmObject? = value
                if (value != null) {
                    val existing = value.getRealmObjectReference()
                    if (existing != null) {
                        // An already managed value must have the same owner as this object; a
                        // managed object from another owner is rejected with
                        // IllegalArgumentException.
                        if (existing.owner != owner) {
                            throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                        }
                    } else {
                        // Unmanaged objects are copied into the realm before they are linked
                        linked = copyToRealm(mediator, owner.asValidLiveRealmReference(), value, UpdatePolicy.ALL, cache)
                    }
                }
                // linkedReference is null when value is null, and that null is passed on as the
                // new link value.
                val linkedReference = linked?.getRealmObjectReference()
                val allocator = JvmMemTrackingAllocator()
                RealmObjectHelper.setValueTransportByKey(reference, key, allocator.realmObjectTransport(linkedReference))
                allocator.free()
            }
        }
    /**
     * Nullable string column; null is stored as a real null and is not mapped to any default.
     */
    var defaultEnergyDisplayUnit: String?
        get() {
            val reference = this.`io_realm_kotlin_objectReference`
            return if (reference == null) {
                this.`defaultEnergyDisplayUnitBacking`
            } else {
                val value = RealmInterop.realm_get_value(JvmMemAllocator, reference.objectPointer,
                    reference.propertyInfoOrThrow("defaultEnergyDisplayUnit").key)
                if (value.getType() == ValueType.RLM_TYPE_NULL.nativeValue) null else value.getString()
            }
        }
        set(value) {
            val reference = this.`io_realm_kotlin_objectReference`
            if (reference == null) {
                this.`defaultEnergyDisplayUnitBacking` = value
            } else {
                reference.checkValid()
                val key = reference.propertyInfoOrThrow("defaultEnergyDisplayUnit").key
                val metadata = reference.metadata
                val primaryKey = metadata.primaryKeyProperty?.key
                if (primaryKey != null && key == primaryKey) {
                    val name = metadata[primaryKey]!!.name
                    throw IllegalArgumentException("Cannot update primary key property '${reference.className}.$name'")
                }
                val allocator = JvmMemTrackingAllocator()
                // A null value is written with nullTransport, which the nullable schema flag for
                // this column allows.
                if (value == null) {
                    RealmObjectHelper.setValueTransportByKey(reference, key, allocator.nullTransport())
                } else {
                    RealmObjectHelper.setValueTransportByKey(reference, key, allocator.stringTransport(value))
                }
                allocator.free()
            }
        }
    /**
     * Nullable boolean column; a managed null reads back as null, not false.
     */
    var readyOnArrival: Boolean?
        get() {
            val reference = this.`io_realm_kotlin_objectReference`
            return if (reference == null) {
                this.`readyOnArrivalBacking`
            } else {
                val value = RealmInterop.realm_get_value(JvmMemAllocator, reference.objectPointer,
                    reference.propertyInfoOrThrow("readyOnArrival").key)
                // Non-null values are read with get_boolean on the native value.
                if (value.getType() == ValueType.RLM_TYPE_NULL.nativeValue) null else value.get_boolean()
            }
        }
        set(value) {
            val reference = this.`io_realm_kotlin_objectReference`
            if (reference == null) {
                this.`readyOnArrivalBacking` = value
            } else {
                reference.checkValid()
                val key = reference.propertyInfoOrThrow("readyOnArrival").key
                val metadata = reference.metadata
                val primaryKey = metadata.primaryKeyProperty?.key
                if (primaryKey != null && key == primaryKey) {
                    val name = metadata[primaryKey]!!.name
                    throw IllegalArgumentException("Cannot update primary key property '${reference.className}.$name'")
                }
                val allocator = JvmMemTrackingAllocator()
                if (value == null) {
                    RealmObjectHelper.setValueTransportByKey(reference, key, allocator.nullTransport())
                } else {
                    RealmObjectHelper.setValueTransportByKey(reference, key, allocator.booleanTransport(value))
                }
                allocator.free()
            }
        }
    /**
     * A non-null value marks the object as managed; every accessor above branches on it.
     */
    private var `io_realm_kotlin_objectReference_`: RealmObjectReference<SettingsRealm>? = null
    override var `io_realm_kotlin_objectReference`: RealmObjectReference<SettingsRealm>?
        get() = this.`io_realm_kotlin_objectReference_`
        set(value) {
            this.`io_realm_kotlin_objectReference_` = value
        }
    companion object : RealmObjectCompanion {
        /**
         * Top-level class registered as SettingsRealm, with no primary key property.
         */
        override val `io_realm_kotlin_isEmbedded`: Boolean = false
        override val `io_realm_kotlin_class`: KClass<*> = SettingsRealm::class
        override val `io_realm_kotlin_className`: String = "SettingsRealm"
        override val `io_realm_kotlin_primaryKey`: KMutableProperty1<SettingsRealm, Any?>? = null
        @Suppress("UNCHECKED_CAST")
        override val `io_realm_kotlin_fields`: Map<String, KMutableProperty1<RealmObject, Any?>> = mapOf(
            "restaurantId" to SettingsRealmRestaurantIdProperty.Companion.restaurantIdProperty as KMutableProperty1<RealmObject, Any?>,
            "tableService" to SettingsRealmTableServiceProperty.Companion.tableServiceProperty as KMutableProperty1<RealmObject, Any?>,
            "defaultEnergyDisplayUnit" to SettingsRealmDefaultEnergyDisplayUnitProperty.Companion.defaultEnergyDisplayUnitProperty as KMutableProperty1<RealmObject, Any?>,
            "readyOnArrival" to SettingsRealmReadyOnArrivalProperty.Companion.readyOnArrivalProperty as KMutableProperty1<RealmObject, Any?>,
        )
        /**
         * Factory for blank unmanaged instances that carry the backing-field defaults.
         */
        override fun `io_realm_kotlin_newInstance`(): Any = SettingsRealm()
        override fun `io_realm_kotlin_schema`(): Any {
            // The 4L matches the four PropertyInfo entries listed below.
            val info = ClassInfo.create("SettingsRealm", null, 4L, false)
            // The seventh argument follows Kotlin nullability: it is false only for the non-null
            // Int restaurantId. tableService names TableServiceRealm as its link target.
            val properties = listOf(
                PropertyInfo.create("restaurantId", "", PropertyType.RLM_PROPERTY_TYPE_INT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, false),
                PropertyInfo.create("tableService", "", PropertyType.RLM_PROPERTY_TYPE_OBJECT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE, "TableServiceRealm", "", true, false, false),
                PropertyInfo.create("defaultEnergyDisplayUnit", "", PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", true, false, false),
                PropertyInfo.create("readyOnArrival", "", PropertyType.RLM_PROPERTY_TYPE_BOOL,
                    CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", true, false, false)
            )
            val result = RealmClassImpl(info, properties)
            return result
        }
    }
}
