package com.ralnotra.orderv2.orderwall

import android.content.Intent
import com.ralnotra.androidsdk.restaurant.network.model.RestaurantLocation
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

/**
 * Opens the deals of the order wall's deals row: the rewards-and-deals screen where loyalty is on,
 * the non-loyalty deals screen where that flow is configured, the deals screen otherwise (the
 * same choice as the bottom navigation's deals tab). The screens find the restaurant themselves;
 * the restaurant's location and id are taken as the order wall hands them.
 */
object DealsNavigatorHelper {

    fun navigateToDeals(activity: BaseActivity, location: RestaurantLocation?, restaurantId: Long?) {
        val intent = Intent()
        when {
            DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled() ->
                DataSourceHelper.getDealLoyaltyModuleInteractor().launch("REWARDS_AND_DEALS", intent, activity, -1, false)
            DataSourceHelper.getDealModuleInteractor().isNonLoyaltyDealsFlow() ->
                DataSourceHelper.getDealModuleInteractor().launchNonLoyaltyDealsActivity(intent, activity)
            else -> DataSourceHelper.getDealModuleInteractor().launch("DEALS", intent, activity, -1, false)
        }
    }
}
