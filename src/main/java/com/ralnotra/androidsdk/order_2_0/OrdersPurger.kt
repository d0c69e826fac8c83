/*
 * Wipes locally stored order data: each restaurant catalog record in the orders store has its
 * products store emptied and closed, then the orders store is emptied and closed.
 */
package com.ralnotra.androidsdk.order_2_0

import com.ralnotra.androidsdk.core.persistence.factory.StorageManager
import com.ralnotra.androidsdk.order_2_0.persistence.model.RestaurantCatalogInfo

import io.realm.RealmResults

class OrdersPurger {
    fun purge(storageManager: StorageManager) {
        val service = storageManager.storage
        val restaurants =
            service.query(RestaurantCatalogInfo::class.java).findAll() as RealmResults<RestaurantCatalogInfo>
        for (catalog in restaurants) {
            val productStorage = OrdersManager.getInstance().productsStorage(catalog.restaurantId)
            productStorage.storage.deleteAll()
            productStorage.close()
        }
        // This comes after the loop because it deletes the catalog records the loop reads.
        service.deleteAll()
        storageManager.close()
    }
}
