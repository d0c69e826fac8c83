package com.ralnotra.androidsdk.order_2_0.network.internal.realm_savers

import com.ralnotra.androidsdk.order_2_0.network.model.CartTotalizationResult

/**
 * Stores the result of the last cart totalization in the orders storage.
 */
class CartTotalizationRealmSaver : AbstractOrdersRealmSaver<CartTotalizationResult>(CartTotalizationResult::class.java) {

    /**
     * @return the stored totalization result, or null when none is stored.
     */
    fun getCartTotalization(): CartTotalizationResult? = getFirst()
}
