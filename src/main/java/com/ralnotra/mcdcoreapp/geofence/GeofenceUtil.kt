package com.ralnotra.mcdcoreapp.geofence

import android.content.Intent
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager

/**
 * Geofencing around the restaurants: the actions that start, update or stop watching them
 * (sent to the app as broadcasts of that action with the restaurants' ids), and how many
 * restaurants a nearby search asks for (modules.storeLocator.numberOfRestaurants).
 */
object GeofenceUtil {

    const val EXTRA_RESTAURANT_IDS = "GEOFENCE_RESTAURANT_IDS"
    private const val DEFAULT_RESTAURANT_COUNT = 10

    /** The restaurants of the last geofence action; none after a STOP. */
    @JvmStatic
    var trackedRestaurants: List<Restaurant> = emptyList()
        private set

    /**
     * Runs the geofence action for the restaurants: they become the tracked ones (none for a
     * STOP), and the action goes out to the app with their ids.
     */
    @JvmStatic
    fun handleGeofenceAction(action: String, restaurants: List<Restaurant>?) {
        trackedRestaurants = if (action.endsWith(".STOP")) emptyList() else restaurants.orEmpty()
        val context = ApplicationContext.getContext()
        val intent = Intent(action).setPackage(context.packageName)
        intent.putExtra(EXTRA_RESTAURANT_IDS, restaurants.orEmpty().map { it.id }.toLongArray())
        context.sendBroadcast(intent)
    }

    @JvmStatic
    fun dispatchAction(action: String, restaurants: List<Restaurant>?) = handleGeofenceAction(action, restaurants)

    /** How many restaurants a nearby search asks for. */
    @JvmStatic
    fun getRestaurantCount(): Int {
        val count = AppConfigurationManager.getConfiguration().getIntForKey("modules.storeLocator.numberOfRestaurants")
        return if (count > 0) count else DEFAULT_RESTAURANT_COUNT
    }

    // The other names under which the searches ask for the same number.
    @JvmStatic
    fun getGeofenceCircleCount(): Int = getRestaurantCount()

    @JvmStatic
    fun getRestaurantSearchLimit(): Int = getRestaurantCount()

    @JvmStatic
    fun getPageSize(): Int = getRestaurantCount()

    @JvmStatic
    fun getRestaurantPageSize(): Int = getRestaurantCount()

    @JvmStatic
    fun getGeofenceRadius(): Int = getRestaurantCount()

    @JvmStatic
    fun getCityFilter(): Int = getRestaurantCount()

    @JvmStatic
    fun getServiceFilter(): Int = getRestaurantCount()
}
