/*
 * Persists an IdempotencyMap through the restaurant module's disk storage, committing right after
 * the save.
 */
package com.ralnotra.androidsdk.order_2_0.network.internal

import com.ralnotra.androidsdk.core.persistence.factory.StorageManager
import com.ralnotra.androidsdk.order_2_0.persistence.model.IdempotencyMap
import com.ralnotra.androidsdk.order_2_0.util.IdempotencyDB
import com.ralnotra.androidsdk.restaurant.RestaurantManager

class IdempotencyRealmImpl: IdempotencyDB<IdempotencyMap> {

    override fun saveIdempotencyMap(idempotencyMap: IdempotencyMap) {
        val storageManager: StorageManager = RestaurantManager.getInstance().disk

        val storage = storageManager.storage
        // The finally block closes the storage and its manager whether or not save or commit
        // throws; if save throws, commit is skipped and the exception still reaches the caller.
        try {
            storage.save(idempotencyMap)
            storage.commit()
        } finally {
            storage.close()
            storageManager.close()
        }
    }
}
