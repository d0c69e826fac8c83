/*
 * Runs single-shot Realm operations for one item class. Each data method asks the subclass for a
 * StorageManager, takes its storage, runs a query, save or delete, and then closes the storage and
 * the manager in a finally block. Writes call commit before that close. Reads return what they
 * found while the storage was still open. Apart from the item class, no state is kept between
 * calls.
 */
package com.ralnotra.androidsdk.order_2_0.network.internal.realm_savers

import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.network.factory.RootStorage
import com.ralnotra.androidsdk.core.persistence.factory.Storage
import com.ralnotra.androidsdk.core.persistence.factory.StorageCommon
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager

import io.realm.RealmResults
import io.realm.kotlin.freeze

//region =========================AbstractRealmSaver::class===========================//
abstract class AbstractRealmSaver<T : RootStorage>(@JvmField val itemClass: Class<T>) : RealmSaver<T> {

    // Deletes every stored item of this type; returns true if there was anything to delete.
    fun hasStoredItems(): Boolean {
        val storageManager = getStorageManager()
        val storage: Storage = storageManager.storage
        return try {
            val items = storage.query(itemClass).findAll()
            val hadItems = items.isNotEmpty()
            // The whole result set is deleted, so a second call returns false until new items are
            // saved.
            storage.delete(items)
            storage.commit()
            return hadItems
        } finally {
            // This runs even if the query, delete or commit throws, and it releases the storage
            // before its manager.
            storage.close()
            storageManager.close()
        }
    }

    fun removeMatching(matches: (T) -> Boolean): Boolean {
        val storageManager = getStorageManager()
        val storage: Storage = storageManager.storage
        return try {
            val storedItems = storage.query(itemClass).findAll()
            // The predicate runs in memory on every stored item, not inside the Realm query. With
            // three stored items and one match, only that one item is deleted.
            val items = storedItems.filter { matches.invoke(it) }

            return if (items.isNotEmpty()) {
                storage.delete(items)
                storage.commit()
                true
            } else {
                // Nothing is committed when no item matched.
                McDLog.debug(getClassName(), "Matching item not found")
                false
            }
        } finally {
            storage.close()
            storageManager.close()
        }
    }

    fun save(item: T) {
        val storageManager = getStorageManager()
        val storage: Storage = storageManager.storage
        try {
            storage.save(item)
            storage.commit()
        } finally {
            storage.close()
            storageManager.close()
        }
    }

    /**
     * Used as the log tag, giving for example "class
     * com.ralnotra.androidsdk.order_2_0.network.model.Offers".
     */
    fun getClassName(): String {
        return itemClass.toString()
    }

    fun getFirst(): T? {
        val storageManager = getStorageManager()
        val storage: StorageCommon = storageManager.storage
        try {
            val results: RealmResults<T> =
                storage.query(itemClass).findAll()
            // Returns null when no item of this type is stored.
            return results.firstOrNull()
        } finally {
            storage.close()
            storageManager.close()
        }
    }

    fun getByKey(keyName: String, keyValue: String): T? {
        val storageManager = getStorageManager()
        val storage: StorageCommon = storageManager.storage
        return try {
            storage.findFirst(keyName, keyValue, itemClass)
        } finally {
            storage.close()
            storageManager.close()
        }
    }

    fun getFirstFrozen(): T? {
        val storageManager = getStorageManager()
        val storage: StorageCommon = storageManager.storage
        try {
            val results: RealmResults<T> =
                storage.query(itemClass).findAll()
            // freeze runs before the finally block closes the storage, while the result is still
            // attached to it.
            return results.firstOrNull()?.freeze()
        } finally {
            storage.close()
            storageManager.close()
        }
    }

    /**
     * Each data method calls this once and closes the returned manager when it is done.
     */
    abstract fun getStorageManager(): StorageManager

}
//endregion
