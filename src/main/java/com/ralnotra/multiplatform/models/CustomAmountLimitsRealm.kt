// Managed accessors call internal members of the Realm library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralnotra.multiplatform.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.JvmMemAllocator
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyInfo
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.schema.ClassMetadata
import io.realm.kotlin.internal.schema.PropertyMetadata
import io.realm.kotlin.internal.schema.RealmClassImpl
import io.realm.kotlin.types.RealmObject
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1

/**
 * Holds a pair of nullable string limits, min and max, as a Realm object that works both unmanaged
 * and managed. While io_realm_kotlin_objectReference is null, each accessor reads and writes its
 * plain backing field. Once a reference is attached, getters read the column from native storage,
 * and setters check validity and write through a tracking allocator. The companion supplies the
 * schema, class name, factory and reflective field handles that the library uses to build and bind
 * instances.
 */
public open class CustomAmountLimitsRealm : RealmObject, RealmObjectInternal {
  public var min: String? = null
    get() {
        // The reference is read once, so the null check and the native read use the same value.
        val objectReference = io_realm_kotlin_objectReference
        return if (objectReference == null) {
            field
        } else {
            // Looks up the native column key for "min" by name; propertyInfoOrThrow throws if the
            // class metadata has no such property.
            val rawValue: realm_value_t = RealmInterop.realm_get_value(
                JvmMemAllocator,
                objectReference.objectPointer,
                objectReference.propertyInfoOrThrow("min").key
            )
            // A stored null comes back as a value whose type tag is RLM_TYPE_NULL, not as a Kotlin
            // null, so it is mapped to null here; any other value is unwrapped as a string.
            val value: realm_value_t? =
                if (rawValue.type == ValueType.RLM_TYPE_NULL.nativeValue) null else rawValue
            value?.let { RealmValue(it).value.string }
        }
    }
    set(`value`) {
        val objectReference = io_realm_kotlin_objectReference
        if (objectReference == null) {
            field = value
        } else {
            // Rejects the write on an object that is no longer valid, before any key lookup or
            // native memory allocation.
            objectReference.checkValid()
            val key: PropertyKey = objectReference.propertyInfoOrThrow("min").key
            val metadata: ClassMetadata = objectReference.metadata
            val primaryKeyProperty: PropertyMetadata? = metadata.primaryKeyProperty
            val primaryKey: PropertyKey? = primaryKeyProperty?.key
            // The primary key of a managed object cannot be changed
            if (primaryKey != null && key == primaryKey) {
                val name = metadata.get(primaryKey)!!.name
                throw IllegalArgumentException(
                    "Cannot update primary key property '${objectReference.className}.$name'"
                )
            }
            // The tracking allocator owns the native memory for the transport value and releases
            // it once the write has been issued.
            val allocator = JvmMemTrackingAllocator()
            // Null is written as an explicit null transport, which the schema permits because the
            // column is declared nullable.
            if (value == null) {
                RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.nullTransport())
            } else {
                RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.stringTransport(value))
            }
            allocator.free()
        }
    }

  public var max: String? = null
    get() {
        // Same unmanaged/managed split as min, but reading the "max" column.
        val objectReference = io_realm_kotlin_objectReference
        return if (objectReference == null) {
            field
        } else {
            val rawValue: realm_value_t = RealmInterop.realm_get_value(
                JvmMemAllocator,
                objectReference.objectPointer,
                objectReference.propertyInfoOrThrow("max").key
            )
            // As for min, a value tagged RLM_TYPE_NULL becomes a Kotlin null.
            val value: realm_value_t? =
                if (rawValue.type == ValueType.RLM_TYPE_NULL.nativeValue) null else rawValue
            value?.let { RealmValue(it).value.string }
        }
    }
    set(`value`) {
        val objectReference = io_realm_kotlin_objectReference
        if (objectReference == null) {
            field = value
        } else {
            // Same validity check as the min setter before writing "max".
            objectReference.checkValid()
            val key: PropertyKey = objectReference.propertyInfoOrThrow("max").key
            val metadata: ClassMetadata = objectReference.metadata
            val primaryKeyProperty: PropertyMetadata? = metadata.primaryKeyProperty
            val primaryKey: PropertyKey? = primaryKeyProperty?.key
            // The primary key of a managed object cannot be changed
            if (primaryKey != null && key == primaryKey) {
                val name = metadata.get(primaryKey)!!.name
                throw IllegalArgumentException(
                    "Cannot update primary key property '${objectReference.className}.$name'"
                )
            }
            // The native string buffer for "max" lives only until this allocator is freed after
            // the write.
            val allocator = JvmMemTrackingAllocator()
            if (value == null) {
                RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.nullTransport())
            } else {
                RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.stringTransport(value))
            }
            allocator.free()
        }
    }

  /**
   * Null while unmanaged; once the library binds the instance to stored data, every accessor
   * switches to native reads and writes.
   */
  override var io_realm_kotlin_objectReference: RealmObjectReference<CustomAmountLimitsRealm>? = null

  public companion object : RealmObjectCompanion {
    override fun io_realm_kotlin_schema(): RealmClassImpl {
        val info: ClassInfo = ClassInfo.create(
          "CustomAmountLimitsRealm",
          null,
          2L,
          false
        )
        // Both columns are declared as nullable, non-key, non-computed strings with no collection
        // or link, matching the String? properties and the null transports used by the setters.
        val properties: List<PropertyInfo> = listOf(PropertyInfo.create(
          name = "min",
          publicName = "",
          type = PropertyType.RLM_PROPERTY_TYPE_STRING,
          collectionType = CollectionType.RLM_COLLECTION_TYPE_NONE,
          linkTarget = "",
          linkOriginPropertyName = "",
          isNullable = true,
          isPrimaryKey = false,
          isComputed = false
        ),PropertyInfo.create(
          name = "max",
          publicName = "",
          type = PropertyType.RLM_PROPERTY_TYPE_STRING,
          collectionType = CollectionType.RLM_COLLECTION_TYPE_NONE,
          linkTarget = "",
          linkOriginPropertyName = "",
          isNullable = true,
          isPrimaryKey = false,
          isComputed = false
        ))
        return RealmClassImpl(info, properties)
    }

    /**
     * The class declares no primary key property, so the primary key guard in the setters has no
     * key to compare against.
     */
    override val io_realm_kotlin_primaryKey: KMutableProperty1<CustomAmountLimitsRealm, Any?>? = null

    override val io_realm_kotlin_className: String = "CustomAmountLimitsRealm"

    override val io_realm_kotlin_class: KClass<out Any> = CustomAmountLimitsRealm::class

    /**
     * Produces a fresh unmanaged instance whose min and max start as null.
     */
    override fun io_realm_kotlin_newInstance(): Any = CustomAmountLimitsRealm()

    /**
     * Lets the library get and set fields by column name; the keys must match the names declared
     * in the schema.
     */
    override val io_realm_kotlin_fields: Map<String, KMutableProperty1<RealmObject, Any?>> =
        mapOf<String, KMutableProperty1<RealmObject, Any?>>("min" to MinField as KMutableProperty1<RealmObject, Any?>, "max" to MaxField as KMutableProperty1<RealmObject, Any?>)

    /**
     * Instances are top-level objects rather than embedded ones.
     */
    override val io_realm_kotlin_isEmbedded: Boolean = false

    /**
     * Reflective handle that delegates to the min property, so access through it takes the same
     * managed or unmanaged path as direct access.
     */
    private object MinField : MutablePropertyReference1Impl(CustomAmountLimitsRealm::class.java,
        "min", "getMin()Ljava/lang/String;", 0) {
      override fun get(receiver: Any?): Any? = (receiver as CustomAmountLimitsRealm).min

      /**
       * A non-null value that is not a String fails the cast with a ClassCastException.
       */
      override fun set(receiver: Any?, `value`: Any?): Unit {
        (receiver as CustomAmountLimitsRealm).min = value as String?
      }
    }

    /**
     * Reflective handle for max, delegating in the same way as MinField.
     */
    private object MaxField : MutablePropertyReference1Impl(CustomAmountLimitsRealm::class.java,
        "max", "getMax()Ljava/lang/String;", 0) {
      override fun get(receiver: Any?): Any? = (receiver as CustomAmountLimitsRealm).max

      /**
       * Same cast rule as MinField: only a String or null is accepted.
       */
      override fun set(receiver: Any?, `value`: Any?): Unit {
        (receiver as CustomAmountLimitsRealm).max = value as String?
      }
    }
  }
}
