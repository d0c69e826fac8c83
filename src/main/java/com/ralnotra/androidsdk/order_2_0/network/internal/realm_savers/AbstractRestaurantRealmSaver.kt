/*
 * Binds the generic Realm saver to the restaurant module's storage manager, so subclasses only
 * need to name their item class.
 */
package com.ralnotra.androidsdk.order_2_0.network.internal.realm_savers

import com.ralnotra.androidsdk.core.network.factory.RootStorage
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager
import com.ralnotra.androidsdk.restaurant.RestaurantManager

abstract class AbstractRestaurantRealmSaver<T: RootStorage>(tClass: Class<T>)
    : AbstractRealmSaver<T>(tClass) {
    override fun getStorageManager(): StorageManager {
        // Fetched again for every operation, and the base class closes it afterwards.
        return RestaurantManager.getInstance().disk
    }
}
