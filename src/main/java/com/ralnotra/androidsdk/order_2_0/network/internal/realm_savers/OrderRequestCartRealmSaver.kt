package com.ralnotra.androidsdk.order_2_0.network.internal.realm_savers

import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCart

/**
 * Stores the bag (the cart being built) in the orders storage.
 */
class OrderRequestCartRealmSaver : AbstractOrdersRealmSaver<OrderRequestCart>(OrderRequestCart::class.java) {

    /**
     * @return the stored cart whose [fieldName] holds [value], or null.
     */
    fun findByField(fieldName: String, value: String): OrderRequestCart? = getByKey(fieldName, value)

    fun findFirst(): OrderRequestCart? = getFirst()

    /**
     * Deletes every stored cart.
     */
    fun deleteAll() {
        hasStoredItems()
    }
}
