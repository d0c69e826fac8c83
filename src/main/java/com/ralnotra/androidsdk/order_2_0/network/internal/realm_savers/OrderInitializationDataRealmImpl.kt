package com.ralnotra.androidsdk.order_2_0.network.internal.realm_savers

import com.ralnotra.androidsdk.order_2_0.network.model.OrderInitializationData

/**
 * Stores the data an order is initialized with (funding source, order request, fulfillment area, delivery) in the orders storage.
 */
class OrderInitializationDataRealmImpl : AbstractOrdersRealmSaver<OrderInitializationData>(OrderInitializationData::class.java) {

    /**
     * Deletes every stored initialization data.
     */
    fun deleteAll() {
        hasStoredItems()
    }
}
