/*
 * Works out facts about a restaurant for the ordering layer: which Flow it uses from its facility
 * list, and whether it is open through StoreStatusHelper. It also caches the restaurant's position
 * as a mock location, which can reset the saved store selection when that position lies beyond the
 * configured limit.
 */
package com.ralnotra.domain.orders

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.domain.flows.Flow
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.LocationHelper
import com.ralnotra.mcdcoreapp.location.McdLocationManager
import com.ralnotra.mcdcoreapp.model.McdLocation
import com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo
import com.ralnotra.order.util.StoreStatusHelper

class RestaurantDomainImpl : RestaurantDomain {
    override fun getFlow(restaurant: Restaurant): Flow {
        // The facility must match the enum name exactly, so a restaurant listing ROA gets ROA, and
        // every other facility list, including an empty one, falls back to FCI.
        return if (restaurant.facilities.contains(Flow.ROA.name)) {
            Flow.ROA
        } else {
            Flow.FCI
        }
    }

    /**
     * Caches the restaurant's location as the mock location and clears the saved
     * store data when that location is outside the configured limit.
     */
    override fun updateLocationCache(restaurant: Restaurant) {
        val mockedLocation = McdLocation()
        mockedLocation.latitute = restaurant.location.latitude
        mockedLocation.longitude = restaurant.location.longitude
        mockedLocation.storeName = restaurant.name
        DataSourceHelper.getLocalCacheManagerDataSource().putObject("MOCK_LOCATION_CACHE_KEY", mockedLocation)

        // The mock location is always stored, but the saved stores, current restaurant and store
        // id are cleared only when the location is outside the limit and both location services
        // and the network are available.
        if (LocationHelper.outsideConfigurableLimit(mockedLocation.latitute, mockedLocation.longitude)
            && McdLocationManager.isLocationEnabled && AppCoreUtils.isNetworkAvailable()
        ) {
            DataSourceHelper.getLocalCacheManagerDataSource().remove("SAVED_STORES")
            DataSourceHelper.getStoreHelper().setCurrentRestaurant(null)
            DataSourceHelper.getLocalCacheManagerDataSource().remove("STORE_ID")
        }
    }

    override fun isOpen(restaurant: Restaurant) = this.getStoreStatus(restaurant).status ==
            StoreStatusInfo.StoreCurrentStatus.OPEN

    private fun getStoreStatus(restaurant: Restaurant): StoreStatusInfo {
        // The !! makes a null status result throw instead of being reported as closed.
        return StoreStatusHelper.isStoreClosedBasedOnInfo(
            Integer.MIN_VALUE, restaurant
        )!!
    }
}
