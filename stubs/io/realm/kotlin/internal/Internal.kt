// Stand-in for Realm Kotlin (io.realm.kotlin), whose JVM artifact holds a native library for x86-64 Linux only: keeps objects in memory; only the members this app calls.
// The library internals that the expanded models (SettingsRealm, TableNumberRealm,
// CustomAmountLimitsRealm, FeeLocalizationsHolderRealm) name. Their objects stay unmanaged in
// the stand-in (io_realm_kotlin_objectReference is always null), so they read and write their
// own fields; the managed-object members below exist so that the models compile, and throw.
package io.realm.kotlin.internal

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.Link
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.schema.ClassMetadata
import io.realm.kotlin.internal.schema.PropertyMetadata
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmObject
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1

/** A model that holds its own reference to a stored object (null while unmanaged). */
interface RealmObjectInternal {
    val io_realm_kotlin_objectReference: RealmObjectReference<*>?
}

/** The companion of an expanded model: its class, name, fields and schema. */
interface RealmObjectCompanion {
    val io_realm_kotlin_class: KClass<*>
    val io_realm_kotlin_className: String
    val io_realm_kotlin_fields: Map<String, KMutableProperty1<RealmObject, Any?>>
    val io_realm_kotlin_primaryKey: KMutableProperty1<*, *>?
    val io_realm_kotlin_isEmbedded: Boolean
    fun io_realm_kotlin_schema(): Any
    fun io_realm_kotlin_newInstance(): Any
}

interface Mediator

interface RealmReference {
    fun asValidLiveRealmReference(): LiveRealmReference
}

interface LiveRealmReference : RealmReference

/** A reference to a stored (native) object; the stand-in never makes one. */
class RealmObjectReference<T : BaseRealmObject> private constructor() {
    val className: String get() = throw RealmInterop.notManaged()
    val objectPointer: Any get() = throw RealmInterop.notManaged()
    val metadata: ClassMetadata get() = throw RealmInterop.notManaged()
    val mediator: Mediator get() = throw RealmInterop.notManaged()
    val owner: RealmReference get() = throw RealmInterop.notManaged()
    fun propertyInfoOrThrow(propertyName: String): PropertyMetadata = throw RealmInterop.notManaged()
    fun checkValid(): Unit = throw RealmInterop.notManaged()
}

object RealmObjectHelper {
    fun setValueTransportByKey(obj: RealmObjectReference<*>, key: PropertyKey, transport: realm_value_t): Unit =
        throw RealmInterop.notManaged()
}

/** The object's reference to its stored object; always null in the stand-in. */
val BaseRealmObject.realmObjectReference: RealmObjectReference<*>?
    get() = (this as? RealmObjectInternal)?.io_realm_kotlin_objectReference

@JvmName("objectReferenceOf")
fun BaseRealmObject.getRealmObjectReference(): RealmObjectReference<*>? = realmObjectReference

fun <T : BaseRealmObject> Link.toRealmObject(clazz: KClass<T>, mediator: Mediator, realm: RealmReference): T =
    throw RealmInterop.notManaged()

fun <T : BaseRealmObject> copyToRealm(
    mediator: Mediator,
    realmReference: LiveRealmReference,
    element: T,
    updatePolicy: UpdatePolicy = UpdatePolicy.ERROR,
    cache: MutableMap<BaseRealmObject, BaseRealmObject> = mutableMapOf(),
): T = throw RealmInterop.notManaged()
