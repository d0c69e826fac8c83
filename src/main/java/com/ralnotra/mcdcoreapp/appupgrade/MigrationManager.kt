package com.ralnotra.mcdcoreapp.appupgrade

import android.content.Context
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager
import io.reactivex.Single

/**
 * Tracks whether the data an older version of the app stored has been brought up to this
 * version's form. The version of the stored data is kept in the local cache.
 */
object MigrationManager {

    private const val DATA_VERSION_KEY = "APP_DATA_MIGRATION_VERSION"

    /** The form of the stored data that this version of the app reads. */
    private const val CURRENT_DATA_VERSION = 1

    @JvmStatic
    fun isMigrationPending(): Boolean {
        return LocalCacheManager.getSharedInstance().getInt(DATA_VERSION_KEY, 0) < CURRENT_DATA_VERSION
    }

    @JvmStatic
    fun isMigrationPending(context: Context?): Boolean {
        return isMigrationPending()
    }

    @JvmStatic
    fun markMigrationDone() {
        LocalCacheManager.getSharedInstance().putInt(DATA_VERSION_KEY, CURRENT_DATA_VERSION)
    }

    /** Marks a pending migration done; the result tells whether one was pending. */
    @JvmStatic
    fun runMigration(): Single<Boolean> {
        return Single.fromCallable {
            val pending = isMigrationPending()
            if (pending) {
                markMigrationDone()
            }
            pending
        }
    }

    /**
     * Rewrites the values that an older version stored as Int under these keys as Long, the type
     * they are read with now. Values already stored as Long are left as they are.
     */
    @JvmStatic
    fun migrateIntToLong(keys: Array<String>) {
        val cache = LocalCacheManager.getSharedInstance()
        for (key in keys) {
            val intValue = try {
                cache.getInt(key, Int.MIN_VALUE)
            } catch (e: ClassCastException) {
                continue
            }
            if (intValue != Int.MIN_VALUE) {
                cache.remove(key)
                cache.putLong(key, intValue.toLong())
            }
        }
    }
}
