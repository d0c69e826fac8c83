/*
 * Keeps one bag cart in Realm through OrderRequestCartRealmSaver, tagging it with the fixed key
 * "1" so that getCart can look it up by that key.
 */
package com.ralnotra.androidsdk.order_2_0.network.internal

import androidx.annotation.RestrictTo

import com.ralnotra.androidsdk.order_2_0.network.factory.AddToBag
import com.ralnotra.androidsdk.order_2_0.network.internal.realm_savers.OrderRequestCartRealmSaver
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCart

@RestrictTo(RestrictTo.Scope.LIBRARY)
class AddToBagHandler : AddToBag {

    /**
     * Public and mutable, so the saver instance can be replaced.
     */
    var realmSaver = OrderRequestCartRealmSaver()

    override fun getCart(): OrderRequestCart {
        // Returns a new empty OrderRequestCart instead of null when no cart with key "1" is
        // stored.
        return realmSaver.findByField("orderRequestCartKey", "1") ?: OrderRequestCart()
    }

    override fun replaceCart(orderRequestCart: OrderRequestCart): OrderRequestCart {
        // Setting the key before saving is what lets getCart find this cart later.
        orderRequestCart.orderRequestCartKey = "1"
        realmSaver.save(orderRequestCart)
        // Reads back with findFirst and falls back to a new empty cart if nothing is found.
        return realmSaver.findFirst() ?: OrderRequestCart()
    }

    override fun clearCart() {
        realmSaver.deleteAll()
    }

    companion object
}
