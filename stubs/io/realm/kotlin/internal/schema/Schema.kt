// Stand-in for Realm Kotlin (io.realm.kotlin), whose JVM artifact holds a native library for x86-64 Linux only: keeps objects in memory; only the members this app calls.
// Schema metadata that the expanded models name (see internal/interop/Interop.kt).
package io.realm.kotlin.internal.schema

import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.PropertyInfo
import io.realm.kotlin.internal.interop.PropertyKey

class PropertyMetadata(val name: String, val key: PropertyKey)

class ClassMetadata(val className: String, private val properties: List<PropertyMetadata>, val primaryKeyProperty: PropertyMetadata?) {
    operator fun get(propertyKey: PropertyKey): PropertyMetadata? = properties.firstOrNull { it.key == propertyKey }
}

/** What a model companion's io_realm_kotlin_schema() returns. */
class RealmClassImpl(val cinteropClass: ClassInfo, val cinteropProperties: List<PropertyInfo>)
