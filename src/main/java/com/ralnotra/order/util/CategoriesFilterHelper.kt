package com.ralnotra.order.util

/** The product list's price filter of a category. */
object CategoriesFilterHelper {

    /** A category takes the price filter when a price range is set (a positive upper bound not below the lower). */
    @JvmStatic
    fun isCategoryEligibleForPriceFilter(minPrice: Double, maxPrice: Double): Boolean =
        maxPrice > 0.0 && maxPrice >= minPrice
}
