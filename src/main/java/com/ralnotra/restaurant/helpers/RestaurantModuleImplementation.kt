/*
 * Answers the other modules' questions about restaurants from configuration flags and restaurant
 * data, keeps one in-memory flag for a pending pickup switch, and opens the restaurant screens.
 * Both launch overloads end in the one that takes an animation type. That overload picks the
 * activity class from the activity-type string and hands it to launchActivity together with the
 * caller's intent, request code and animation. launchParticipatingRestaurants builds an intent
 * carrying a deal's restaurant ids and goes through the same path as a "RESTAURANT_SEARCH" launch.
 */
package com.ralnotra.restaurant.helpers

import android.content.Context
import android.content.Intent
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.mcdcoreapp.helper.interfaces.RestaurantModuleInteractor
import com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo
import com.ralnotra.restaurant.activity.MockLocationActivity
import com.ralnotra.restaurant.activity.RestaurantDetailsActivity
import com.ralnotra.restaurant.activity.RestaurantSearchActivity
import com.ralnotra.restaurant.activity.StoreSelectionActivity
import com.ralnotra.restaurant.util.StoreStatusUtil

/**
 * The restaurant module as the other modules reach it through DataSourceHelper.
 */
class RestaurantModuleImplementation : RestaurantModuleInteractor() {

    /**
     * Held only in this instance and starts false; it changes only when setPickUpSwitchPending is
     * called.
     */
    private var pickUpSwitchPending = false

    /**
     * The configuration is read on every call, so a changed configuration shows on the next call
     * without caching here.
     */
    override fun isRestaurantSearchSlideUpEnabled(): Boolean =
        AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.restaurant_finder.slideUpEnabled")

    // This module holds the restaurant search screens.
    override fun isRestaurantSearchModuleEnabled(): Boolean = true

    /**
     * Uses the first opening-hours entry whose dayOfWeekId equals dayOfWeek. A null restaurant, a
     * null hours list, no entry for that day, or a null result from is24HoursOpen all give false;
     * for example, dayOfWeek 3 with entries for days 1 to 7 returns entry 3's flag.
     */
    override fun isOpen24Hours(restaurant: Restaurant?, dayOfWeek: Int): Boolean =
        restaurant?.weekOpeningHours?.firstOrNull { it.dayOfWeekId == dayOfWeek }?.is24HoursOpen() == true

    override fun isPickUpSwitchPending(): Boolean = pickUpSwitchPending

    override fun setPickUpSwitchPending(pending: Boolean) {
        pickUpSwitchPending = pending
    }

    /**
     * Read from the configuration on each call, like the other flags here.
     */
    override fun isStoreStatusCheckEnabled(): Boolean =
        AppConfigurationManager.getConfiguration().getBooleanForKey("modules.storeLocator.storeStatusCheckEnabled")

    // The store list's opening state of the restaurant.
    override fun getStoreStatusInfo(restaurant: Restaurant): StoreStatusInfo =
        StoreStatusUtil.calculateStoreOpenCloseTiming(restaurant, false) ?: StoreStatusInfo()

    /**
     * Never returns null: a null restaurant or a null name both become an empty string.
     */
    override fun getRestaurantName(restaurant: Restaurant?): String = restaurant?.name ?: ""

    /**
     * The inverse of hasLocationPermission for the application context: true means the permission
     * is still missing.
     */
    override fun isLocationPermissionRequired(): Boolean =
        !LocationUtil.hasLocationPermission(ApplicationContext.getAppContext())

    override fun launch(activityType: String, intent: Intent?, context: Context, requestCode: Int, isAnimationRequired: Boolean) {
        // Turns the boolean into an animation: true gives slide in from the right and out to the
        // left, false gives NONE. The result then goes through the animation-type overload.
        launch(activityType, intent, context, requestCode,
            if (isAnimationRequired) AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT else AppCoreConstants.AnimationType.NONE)
    }

    /**
     * "RESTAURANT_SEARCH" opens the restaurant search (the store selection when the store selection and
     * new wall design is configured), "RESTAURANT_DETAIL" a restaurant's details,
     * "MOCK_LOCATION" the mock location screen; other types open nothing.
     */
    override fun launch(activityType: String, intent: Intent?, context: Context, requestCode: Int, animationType: AppCoreConstants.AnimationType?) {
        // The type strings are matched exactly, case included. The new-design flag is checked on
        // each search launch, so the screen chosen can change between launches.
        when (activityType) {
            "RESTAURANT_SEARCH" -> launchActivity(context, intent, requestCode,
                if (AppCoreUtils.isStoreSelectionAndNewWallDesignEnable()) StoreSelectionActivity::class.java else RestaurantSearchActivity::class.java,
                animationType)
            "RESTAURANT_DETAIL" -> launchActivity(context, intent, requestCode, RestaurantDetailsActivity::class.java, animationType)
            "MOCK_LOCATION" -> launchActivity(context, intent, requestCode, MockLocationActivity::class.java, animationType)
        }
    }

    override fun launchParticipatingRestaurants(offerInfo: com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo?,
                                                fromDeal: Boolean, context: Context) {
        val restaurantIds = ArrayList<Int>()
        // A null offerInfo or a null id list leaves the list empty, and the search still opens.
        offerInfo?.participatingRestaurants?.forEach { restaurantId -> restaurantIds.add(restaurantId.toInt()) }
        val intent = Intent()
        intent.putIntegerArrayListExtra("PARTICIPATING_RESTAURANTS", restaurantIds)
        intent.putExtra("ORDER_FLOW_FROM_DEAL", fromDeal)
        // The request code -1 goes through unchanged; the intent carries the ids under
        // "PARTICIPATING_RESTAURANTS" and the deal flag under "ORDER_FLOW_FROM_DEAL".
        launch("RESTAURANT_SEARCH", intent, context, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
    }

    /**
     * Read from the configuration on each call.
     */
    override fun isPickupFlowEnabled(): Boolean =
        AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.order.supported_pod.pickup_enabled")
}
