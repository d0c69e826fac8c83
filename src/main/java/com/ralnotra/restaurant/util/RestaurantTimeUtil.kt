package com.ralnotra.restaurant.util

import java.util.Locale

/**
 * Reads the restaurant finder's configured filters.
 */
object RestaurantTimeUtil {

    private const val FILTER_PREFIX = "filter_"

    /**
     * The facility code that a configured filter names by its string key:
     * "store_locator_filter_loyalty" gives "LOYALTY"; "" for no key.
     */
    @JvmStatic
    fun getRestaurantFacility(filterKey: String?): String {
        if (filterKey.isNullOrEmpty()) {
            return ""
        }
        return filterKey.substringAfterLast(FILTER_PREFIX).uppercase(Locale.ROOT)
    }
}
