package com.ralnotra.mcdcoreapp.common.util

import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager

/**
 * Ready on arrival (the order is prepared when the customer arrives) and the related ordering
 * features: whether the configuration turns them on and whether a restaurant offers them (its
 * facilities), and how long a checked-out ready-on-arrival order stays valid.
 */
object RoaConfigHelper {

    /** Minutes a checked-out order waits for the customer when the configuration gives none. */
    private const val DEFAULT_ORDER_EXPIRATION_MIN = 60

    private fun config(key: String): Boolean {
        return AppConfigurationManager.getInstance().getBooleanForKey(key)
    }

    private fun hasFacility(restaurant: Restaurant?, facility: String): Boolean {
        return restaurant?.facilities?.contains(facility) == true
    }

    @JvmStatic
    fun isRoaEnabled(): Boolean {
        return config("ordering.readyOnArrival.enabled")
    }

    @JvmStatic
    fun isRoaEnabledRestaurant(restaurant: Restaurant?): Boolean {
        return isRoaEnabled() && hasFacility(restaurant, "ROA")
    }

    @JvmStatic
    fun isOALEnabledRestaurant(restaurant: Restaurant?): Boolean {
        return config("ordering.orderAtLane.enabled") && hasFacility(restaurant, "OAL")
    }

    @JvmStatic
    fun isOALNewLabelEnabled(): Boolean {
        return config("ordering.orderAtLane.newLabelEnabled")
    }

    @JvmStatic
    fun isOALNewLabelSubTextEnabled(): Boolean {
        return config("ordering.orderAtLane.newLabelSubTextEnabled")
    }

    @JvmStatic
    fun isMobileOrderEnabledRestaurant(restaurant: Restaurant?): Boolean {
        return hasFacility(restaurant, "MOBILEORDERS")
    }

    @JvmStatic
    fun isStoreBagFeeEnabled(restaurant: Restaurant?): Boolean {
        return config("ordering.bagFee.enabled") && hasFacility(restaurant, "BAG_FEE")
    }

    /** The start-food geofence's radius in metres: the restaurant's geofencing capacity; 0 when it names none. */
    @JvmStatic
    fun getStartFoodGeoFenceProximity(capacity: String?): Double = capacity?.toDoubleOrNull() ?: 0.0

    @JvmStatic
    fun getRoaOrderExpirationTime(): Int {
        val minutes = AppConfigurationManager.getInstance().getIntForKey("ordering.readyOnArrival.orderExpirationTime")
        return if (minutes > 0) minutes else DEFAULT_ORDER_EXPIRATION_MIN
    }

    /**
     * A checked-out order is expired once the time stored when it was checked out
     * (ROA_CHECKEDOUT_ORDER_EXPIRATION) has passed; no order, or no stored time, is not expired.
     */
    @JvmStatic
    fun isROAOrderExpired(order: Order?): Boolean {
        if (order == null) {
            return false
        }
        val expiresAt = DataSourceHelper.getLocalCacheManagerDataSource().getLong("ROA_CHECKEDOUT_ORDER_EXPIRATION", -1L)
        return expiresAt > 0 && System.currentTimeMillis() > expiresAt
    }
}
