package com.ralnotra.restaurant.helpers

import android.content.Context
import android.content.Intent
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.helper.interfaces.RestaurantModuleInteractor

/**
 * The restaurant module as the other modules reach it through DataSourceHelper.
 */
class RestaurantModuleImplementation : RestaurantModuleInteractor() {

    override fun isRestaurantSearchSlideUpEnabled(): Boolean =
        AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.restaurant_finder.slideUpEnabled")

    override fun launch(activityType: String, intent: Intent?, context: Context, requestCode: Int, isAnimationRequired: Boolean) {
    }

    override fun launch(activityType: String, intent: Intent?, context: Context, requestCode: Int, animationType: AppCoreConstants.AnimationType?) {
    }
}
