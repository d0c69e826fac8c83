// Stand-in for Realm Kotlin (io.realm.kotlin), whose JVM artifact holds a native library for x86-64 Linux only: keeps objects in memory; only the members this app calls.
package io.realm.kotlin

import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KClass

/** Which in-memory store Realm.open uses (by name), with the model classes it may hold. */
class RealmConfiguration private constructor(
    val name: String,
    val schema: Set<KClass<out BaseRealmObject>>,
    val schemaVersion: Long,
    val deleteRealmIfMigrationNeeded: Boolean,
) {
    class Builder(private val schema: Set<KClass<out BaseRealmObject>>) {
        private var name: String = DEFAULT_NAME
        private var schemaVersion: Long = 0
        private var deleteRealmIfMigrationNeeded = false

        fun name(name: String): Builder = apply {
            require(name.isNotEmpty()) { "A non-empty filename must be provided" }
            this.name = name
        }

        fun schemaVersion(schemaVersion: Long): Builder = apply {
            require(schemaVersion >= 0) { "Realm schema version numbers must be 0 (zero) or higher. Yours was: $schemaVersion" }
            this.schemaVersion = schemaVersion
        }

        fun deleteRealmIfMigrationNeeded(): Builder = apply { deleteRealmIfMigrationNeeded = true }

        fun build(): RealmConfiguration = RealmConfiguration(name, schema.toSet(), schemaVersion, deleteRealmIfMigrationNeeded)
    }

    private companion object {
        const val DEFAULT_NAME = "default.realm"
    }
}
