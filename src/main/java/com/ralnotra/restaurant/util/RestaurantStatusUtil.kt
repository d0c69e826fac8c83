package com.ralnotra.restaurant.util

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.restaurant.R

/**
 * What the store lists and screens show of a restaurant: its address line and the services it
 * lists among its facilities.
 */
object RestaurantStatusUtil {

    /**
     * The first line of the restaurant's address, "" when it has none.
     */
    @JvmStatic
    fun getAddressLine(restaurant: Restaurant?): String = restaurant?.address?.addressLine1 ?: ""

    /**
     * True when the restaurant lists mobile offers among its facilities.
     */
    @JvmStatic
    fun hasMobileOffers(restaurant: Restaurant?): Boolean = restaurant?.facilities?.contains("MOBILEOFFERS") == true

    /**
     * The status that the store lists show: "Open" or "Currently closed", "" for no restaurant.
     */
    @JvmStatic
    fun getRestaurantStatusForMultipleStoreSelectionScreen(restaurant: Restaurant?): String {
        if (restaurant == null) {
            return ""
        }
        return ApplicationContext.getAppContext().getString(
            if (restaurant.isOpen) R.string.store_status_open else R.string.store_status_currently_closed
        )
    }
}
