package com.ralnotra.restaurant.util

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.restaurant.datasource.RestaurantDataSourceConnector

/**
 * Pickup orders at a store the customer chose.
 */
object StorePickupHelper {

    /**
     * The chosen store becomes the store of the order, marked as chosen by hand (not the nearest).
     */
    @JvmStatic
    fun savePickUpOrder(restaurant: Restaurant) {
        val storeHelper = DataSourceHelper.getStoreHelper()
        storeHelper.setCurrentRestaurant(restaurant)
        storeHelper.setStoreSelectedManually(true)
    }

    /**
     * The name of the large (redesigned) icon of a restaurant service, from the icon that the
     * restaurant finder's filter config names; indoor dining has its own dine-in icon.
     */
    @JvmStatic
    fun getAmenitiesIconName(largeIcon: String?, isIndoorDining: Boolean): String =
        if (isIndoorDining) "ic_amenities_dine_in" else largeIcon.orEmpty()

    /**
     * "Order here" shows for a store that takes mobile orders while the app supports them (the store
     * list shows "unavailable" otherwise).
     */
    @JvmStatic
    fun isOrderHereShown(restaurant: Restaurant): Boolean =
        AppCoreUtils.isMobileOrderingSupported() && RestaurantDataSourceConnector.getInstance().isMobileOrderingSupported(restaurant)
}
