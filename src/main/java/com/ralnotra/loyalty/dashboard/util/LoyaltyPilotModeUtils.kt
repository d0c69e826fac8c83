package com.ralnotra.loyalty.dashboard.util

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import io.reactivex.Single

/**
 * Loyalty in pilot mode runs only at the restaurants that take part: the selected restaurant, or
 * else the nearest one, tells whether the user is in the programme's area.
 */
object LoyaltyPilotModeUtils {

    @JvmStatic
    fun isLoyaltyPilotModeOn(): Boolean = AppConfigurationManager.getInstance().getBooleanForKey("loyalty.isPilotMode")

    /** Outside pilot mode every restaurant takes part. */
    @JvmStatic
    fun checkSelectedOrNearestStoreLoyalty(): Single<Boolean?> =
        if (isLoyaltyPilotModeOn()) isSelectedOrNearestStoreLoyalty() else Single.just<Boolean?>(true)

    @JvmStatic
    fun isSelectedOrNearestStoreLoyalty(): Single<Boolean?> {
        val selected = DataSourceHelper.getOrderModuleInteractor().currentRestaurant
        return if (selected != null) Single.just<Boolean?>(isLoyaltyRestaurant(selected)) else isNearestStoreLoyalty()
    }

    /** False when no nearest restaurant is known. */
    @JvmStatic
    fun isNearestStoreLoyalty(): Single<Boolean?> {
        val nearestId = DataSourceHelper.getStoreHelper().nearestStoreId
        if (nearestId <= 0L) return Single.just<Boolean?>(false)
        return DataSourceHelper.getRestaurantDataSourceInteractor().getRestaurant(nearestId).map<Boolean?> { isLoyaltyRestaurant(it) }
    }

    /** The restaurant the user takes part from: the selected one, else the nearest one (0 for none). */
    @JvmStatic
    fun getLoyaltyEnrolmentStoreIdForBreadCrumbs(): Long {
        val selected = DataSourceHelper.getOrderModuleInteractor().currentRestaurant
        return selected?.id ?: DataSourceHelper.getStoreHelper().nearestStoreId.coerceAtLeast(0L)
    }

    private fun isLoyaltyRestaurant(restaurant: Restaurant): Boolean = restaurant.orderInformation?.isLoyaltyEnabled == true
}
