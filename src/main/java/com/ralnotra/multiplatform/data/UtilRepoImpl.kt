/*
 * Keeps creation timestamps for each restaurant in a separate Realm named "UtilRealm", which
 * getOrOpen opens once per process behind a synchronized, volatile singleton. findTimestamp reads
 * the first record for an id, insert upserts a record in a suspending write, and clear deletes all
 * records in a blocking write.
 */
package com.ralnotra.multiplatform.data

import com.ralnotra.multiplatform.models.CreationTimeRealm

import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query

class UtilRepoImpl(
    var realm: Realm,
    private val configuration: RealmConfiguration,
): UtilRepo {
    companion object {
        @Volatile
        private var instance: UtilRepoImpl? = null

        /**
         * No schemaVersion is set. If a stored file needs migration, it is deleted and recreated
         * empty.
         */
        private val defaultConfiguration =
            RealmConfiguration.Builder(
                schema =
                setOf(
                    CreationTimeRealm::class
                ),
            )
                .name("UtilRealm")
                .deleteRealmIfMigrationNeeded()
                .build()

        @Synchronized
        fun getOrOpen(): UtilRepoImpl {
            if (instance == null) {
                instance = UtilRepoImpl(
                    Realm.open(configuration = defaultConfiguration),
                    defaultConfiguration
                )
            }
            return instance!!
        }
    }

    /**
     * Returns null when no record matches the id; otherwise returns the timestamp of the first
     * match.
     */
    override fun findTimestamp(restaurantId: Long): Long? {
        return realm.query<CreationTimeRealm>(
            "restaurantId == $0",
            restaurantId
        )
            .first()
            .find()?.timestamp
    }

    override suspend fun insert(creationTimeRealm: CreationTimeRealm) {
        realm.write {
            copyToRealm(creationTimeRealm, UpdatePolicy.ALL)
        }
    }

    override fun clear() {
        realm.writeBlocking { deleteAll() }
    }
}
