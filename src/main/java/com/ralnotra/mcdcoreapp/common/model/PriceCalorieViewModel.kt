package com.ralnotra.mcdcoreapp.common.model

import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product

/**
 * A product with the quantity (and the bag product it stands for) whose price and energy a screen
 * shows.
 */
class PriceCalorieViewModel @JvmOverloads constructor(
    var product: Product?,
    var quantity: Int,
    var cartProduct: CartProduct? = null
) {

    /** The price of one item for the order's price type. */
    fun getUnitPrice(): Double = priceOf(product)

    /** The price of the quantity of the given product. */
    fun getTotalPrice(product: Product?): Double = priceOf(product) * quantity

    /**
     * The product's price for the cart's price type (1 eat in, 2 take out), or its first price
     * when it has none for that type; 0 without prices.
     */
    private fun priceOf(product: Product?): Double {
        val prices = product?.prices ?: return 0.0
        val priceType = CartViewModel.getInstance().cartInfo?.priceType ?: 1
        return (prices.firstOrNull { it.priceTypeId == priceType } ?: prices.firstOrNull())?.productPrice ?: 0.0
    }
}
