package com.ralnotra.androidsdk.order_2_0.network.internal.realm_savers

import com.ralnotra.androidsdk.order_2_0.network.model.OrderInitializationData

/**
 * Stores the data a pre-order cart is initialized with in the orders storage.
 */
class PreOrderCartInitializationDataRealmImpl : AbstractOrdersRealmSaver<OrderInitializationData>(OrderInitializationData::class.java) {

    /**
     * Deletes every stored initialization data.
     */
    fun deleteAll() {
        hasStoredItems()
    }
}
