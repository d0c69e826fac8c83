package com.ralnotra.order.util

import com.ralnotra.order.model.McdProduct

/** The price-tier ("D123") filter of the product list. */
object D123FilterHelper {

    /** Whether a product passes the filter: it has a price for the order's price type. */
    @JvmStatic
    fun filterProduct(product: McdProduct): Boolean =
        product.product?.prices?.any { it.priceTypeId == OrderHelperExtended.getPriceType() } ?: false
}
