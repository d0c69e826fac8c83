package com.ralnotra.restaurant.activity

import android.location.Location
import android.os.Bundle
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended

/**
 * The restaurant search screen: the map and list of restaurants with their search and filters, as
 * RestaurantSearchExtendedActivity builds them. Its simple name is the one the map's page view is
 * sent for.
 */
open class RestaurantSearchActivity : RestaurantSearchExtendedActivity() {

    /**
     * The views, the helpers (the presenter among them) and the filter button come first, then the
     * list and map fragments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initHelperObjects()
        setFilterListeners()
        addFragments()
    }

    override fun getNavigationActivity(): String = "RESTAURANT_SEARCH"

    /**
     * The stores found go to the list and the map; the progress shown while they load ends. The
     * map centers on the first store after a locator click.
     */
    open fun updateStoreListView(stores: List<Restaurant>, isLocatorClick: Boolean, location: Location?) {
        AppDialogUtilsExtended.stopAllActivityIndicators()
        listFragment.showRestaurants(stores)
        mapFragment.showRestaurants(stores)
        if (isLocatorClick) {
            mapFragment.centerOnRestaurant(stores.firstOrNull())
        }
    }
}
