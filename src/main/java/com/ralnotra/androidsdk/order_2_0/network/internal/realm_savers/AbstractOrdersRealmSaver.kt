/*
 * Binds the generic Realm saver to the orders module's storage manager, so subclasses only supply
 * their item class.
 */
package com.ralnotra.androidsdk.order_2_0.network.internal.realm_savers

import com.ralnotra.androidsdk.core.network.factory.RootStorage
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager
import com.ralnotra.androidsdk.order_2_0.OrdersManager

abstract class AbstractOrdersRealmSaver<T: RootStorage>(tClass: Class<T>)
    : AbstractRealmSaver<T>(tClass) {
    override fun getStorageManager(): StorageManager {
        // Called at the start of every base-class data operation, which closes it afterwards.
        return OrdersManager.getInstance().disk
    }
}
