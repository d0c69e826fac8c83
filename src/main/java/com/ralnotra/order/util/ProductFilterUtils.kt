package com.ralnotra.order.util

import com.ralnotra.order.model.McdProduct

/**
 * Groups the order helper screen's products for its list.
 */
object ProductFilterUtils {

    /**
     * The products by the first category their catalog product names (-1 for none), in the order
     * in which the categories first occur.
     */
    @JvmStatic
    fun groupProductsByCategory(products: List<McdProduct>): Map<Int, List<McdProduct>> {
        val grouped = LinkedHashMap<Int, MutableList<McdProduct>>()
        for (mcdProduct in products) {
            val categoryId = mcdProduct.product?.categories?.firstOrNull() ?: -1
            grouped.getOrPut(categoryId) { ArrayList() }.add(mcdProduct)
        }
        return grouped
    }
}
