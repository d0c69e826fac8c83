package com.ralnotra.restaurant.util

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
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

    /** True when the store lists show a store's opening hours (modules.storeLocator.showStoreHours). */
    @JvmStatic
    fun showStoreHours(): Boolean =
        AppConfigurationManager.getConfiguration().getBooleanForKey("modules.storeLocator.showStoreHours")

    /** True when the store lists show a store's status (modules.storeLocator.showStoreStatus). */
    @JvmStatic
    fun showStoreStatus(): Boolean =
        AppConfigurationManager.getConfiguration().getBooleanForKey("modules.storeLocator.showStoreStatus")

    /** The status of the restaurant as the store lists show it (see getRestaurantStatusForMultipleStoreSelectionScreen). */
    @JvmStatic
    fun getRestaurantStatus(restaurant: Restaurant?): String = getRestaurantStatusForMultipleStoreSelectionScreen(restaurant)

    /** The status as shown: getRestaurantStatus already gives it in the app's language; null gives "". */
    @JvmStatic
    fun getStatusLocalized(status: String?): String = status ?: ""
}
