/*
 * Hands menu products to OrderHelper's filter and returns its result as a mutable list.
 */
package com.ralnotra.order.util

import com.ralnotra.multiplatform.models.LightProduct

/**
 * Filters of the menu's products.
 */
object CatalogFilterUtils {

    /**
     * toMutableList returns a new list, so callers can edit it without changing OrderHelper's
     * result.
     */
    @JvmStatic
    fun filterAllProductsV2(products: MutableList<LightProduct>): MutableList<LightProduct> =
        OrderHelper.filterAllProductsV2(products).toMutableList()
}
