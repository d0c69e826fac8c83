// The accessors below call library members that are internal to the Realm Kotlin library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralnotra.multiplatform.models

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.toRealmObject
import io.realm.kotlin.internal.interop.JvmMemAllocator
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.asLink
import io.realm.kotlin.internal.schema.ClassMetadata
import io.realm.kotlin.internal.schema.PropertyMetadata
import io.realm.kotlin.types.BaseRealmObject

/**
 * Each property keeps a plain backing field while the object is unmanaged. Once
 * io_realm_kotlin_objectReference is set, every getter and setter reads or writes the native
 * object instead, and the backing field is ignored.
 */
public class FeeLocalizationsHolderRealm : io.realm.kotlin.types.RealmObject, io.realm.kotlin.internal.RealmObjectInternal {
    /**
     * Null means unmanaged. A non-null reference links this instance to a stored object and makes
     * all accessors below go through it.
     */
    public override var io_realm_kotlin_objectReference: io.realm.kotlin.internal.RealmObjectReference<FeeLocalizationsHolderRealm>? = null

    /**
     * An unmanaged holder starts with an empty string here.
     */
    public var lookupId: String = ""
        get() {
            // Unmanaged objects keep their values locally, managed ones read them from the realm
            val reference = io_realm_kotlin_objectReference ?: return field
            // The property key is looked up by name on each read, and propertyInfoOrThrow throws
            // if the class metadata has no property called lookupId.
            val value: RealmValue = RealmInterop.realm_get_value(JvmMemAllocator, reference.objectPointer, reference.propertyInfoOrThrow("lookupId").key)
            return (if (value.value.type == ValueType.RLM_TYPE_NULL.nativeValue) null else value.value.string) as String
        }
        set(value) {
            // Writes mirror the getter: unmanaged instances store into the field, and managed ones
            // write through the native object after checkValid.
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                reference.checkValid()
                val key = reference.propertyInfoOrThrow("lookupId").key
                val metadata: ClassMetadata = reference.metadata
                val primaryKeyProperty: PropertyMetadata? = metadata.primaryKeyProperty
                val primaryKey: PropertyKey? = primaryKeyProperty?.key
                // A write is rejected only when the property being set is the class's primary key.
                // The schema built in the companion passes null as the primary key.
                if (primaryKey != null && key == primaryKey) {
                    val name = metadata.get(primaryKey)!!.name
                    throw IllegalArgumentException("Cannot update primary key property '" + reference.className + "." + name + "'")
                }
                // The tracking allocator owns the native memory behind the string transport and is
                // released right after the write.
                val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
                RealmObjectHelper.setValueTransportByKey(reference, key, allocator.stringTransport(value))
                allocator.free()
            }
        }

    /**
     * An unmanaged holder starts with its own fresh FeeLocalizationsRealm, not null, so it carries
     * a nested object unless one is explicitly cleared.
     */
    public var feeLocalization: com.ralnotra.multiplatform.models.FeeLocalizationsRealm? = FeeLocalizationsRealm()
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            reference.checkValid()
            val key = reference.propertyInfoOrThrow("feeLocalization").key
            // A native null value becomes Kotlin null. Otherwise the stored link is turned into a
            // managed FeeLocalizationsRealm bound to this object's mediator and owner realm
            // reference.
            return if (RealmInterop.realm_get_value(JvmMemAllocator, reference.objectPointer, key).value.type == ValueType.RLM_TYPE_NULL.nativeValue) {
                null
            } else {
                RealmInterop.realm_get_value(JvmMemAllocator, reference.objectPointer, key).asLink()
                    .toRealmObject(FeeLocalizationsRealm::class, reference.mediator, reference.owner)
            }
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                // Passed to copyToRealm so that objects already copied during this one import are
                // tracked in a single map.
                val cache = LinkedHashMap<BaseRealmObject, BaseRealmObject>()
                reference.checkValid()
                val key = reference.propertyInfoOrThrow("feeLocalization").key
                reference.checkValid()
                val mediator: Mediator = reference.mediator
                val owner: RealmReference = reference.owner
                // Unmanaged objects are copied into the realm first; managed ones must belong to the same version
                var managed: BaseRealmObject? = value
                // A null value skips import entirely, so managed stays null.
                if (value != null) {
                    val valueReference = value.realmObjectReference
                    if (valueReference != null) {
                        // A managed value must come from the same realm reference as this object.
                        // Objects from another version are refused, not silently linked.
                        if (valueReference.owner != owner) {
                            throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                        }
                    } else {
                        // An unmanaged value is first copied into the live realm with
                        // UpdatePolicy.ALL, and the link then points at that managed copy, not at
                        // the caller's instance.
                        managed = copyToRealm(mediator, owner.asValidLiveRealmReference(), value, UpdatePolicy.ALL, cache)
                    }
                }
                val allocator = JvmMemTrackingAllocator()
                // When managed is null, a null object transport is written, which removes the
                // link.
                RealmObjectHelper.setValueTransportByKey(reference, key, allocator.realmObjectTransport(managed?.realmObjectReference))
                allocator.free()
            }
        }

    /**
     * Supplies the Realm library with everything it needs to handle this class by reflection:
     * class identity and name, name-to-accessor map, factory, primary key and schema.
     */
    public companion object : io.realm.kotlin.internal.RealmObjectCompanion {
        public override val io_realm_kotlin_class: kotlin.reflect.KClass<com.ralnotra.multiplatform.models.FeeLocalizationsHolderRealm> = com.ralnotra.multiplatform.models.FeeLocalizationsHolderRealm::class

        public override val io_realm_kotlin_className: kotlin.String = "FeeLocalizationsHolderRealm"

        /**
         * Each name maps to a single shared reference object, and the library uses them to read
         * and write properties generically by name.
         */
        public override val io_realm_kotlin_fields: kotlin.collections.Map<kotlin.String, kotlin.reflect.KMutableProperty1<io.realm.kotlin.types.RealmObject, kotlin.Any?>> = mapOf(
            "lookupId" to com.ralnotra.multiplatform.models.LookupIdFieldRef.instance as kotlin.reflect.KMutableProperty1<io.realm.kotlin.types.RealmObject, kotlin.Any?>,
            "feeLocalization" to com.ralnotra.multiplatform.models.FeeLocalizationFieldRef.instance as kotlin.reflect.KMutableProperty1<io.realm.kotlin.types.RealmObject, kotlin.Any?>
             )

        /**
         * False marks this as a top-level object type rather than one embedded in a parent.
         */
        public override val io_realm_kotlin_isEmbedded: kotlin.Boolean = false

        public override fun io_realm_kotlin_newInstance(): kotlin.Any {
            return com.ralnotra.multiplatform.models.FeeLocalizationsHolderRealm()
        }

        // This class has no primary key
        public override val io_realm_kotlin_primaryKey: kotlin.reflect.KMutableProperty1<com.ralnotra.multiplatform.models.FeeLocalizationsHolderRealm, kotlin.Any?>? = null

        /**
         * The schema lists two properties: lookupId as a plain string, and feeLocalization as an
         * object link whose target class is FeeLocalizationsRealm. Renaming a property here
         * without changing the accessors' propertyInfoOrThrow names would make those lookups
         * throw.
         */
        public override fun io_realm_kotlin_schema(): kotlin.Any {
            val info = io.realm.kotlin.internal.interop.ClassInfo.create("FeeLocalizationsHolderRealm", null, 2, false)
            val properties = listOf<io.realm.kotlin.internal.interop.PropertyInfo>(
                io.realm.kotlin.internal.interop.PropertyInfo.create("lookupId", "", io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_STRING, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE, "", "", false, false, true),
                io.realm.kotlin.internal.interop.PropertyInfo.create("feeLocalization", "", io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_OBJECT, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE, "FeeLocalizationsRealm", "", true, false, false)
            )
            return io.realm.kotlin.internal.schema.RealmClassImpl(info, properties)
        }

    }
}
