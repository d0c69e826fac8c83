package com.ralnotra.order.util

import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct

/**
 * Prepares products of past orders to be kept as favourites.
 */
object ProductHelper {

    /**
     * A favourite is kept for one of the product, whatever quantity was ordered.
     */
    @JvmStatic
    fun setFavouriteCartProductQuantityToOne(product: CartProduct?) {
        product?.quantity = 1
    }
}
