/*
 * Receives the catalog fetch started by onStorePickupSelected and stops all activity indicators on
 * either outcome: a response navigates with the activity's resultIntent, and an error shows a
 * failure notification.
 */
package com.ralnotra.restaurant.activity

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.restaurant.R

class RestaurantBaseActivityObserver(
    private val activity: RestaurantBaseActivity,
    private val restaurant: Restaurant
) : McDObserver<Boolean>() {

    /**
     * The Boolean value is not checked; any response navigates.
     */
    override fun onResponse(response: Boolean) {
        AppDialogUtilsExtended.stopAllActivityIndicators()
        activity.navigate(restaurant, activity.resultIntent)
    }

    /**
     * Other error codes show the middleware's localized message at INFO level; the four listed
     * codes use ERROR.
     */
    override fun onError(exception: McDException) {
        AppDialogUtilsExtended.stopAllActivityIndicators()
        // Category fetch failures show the category error instead of the middleware message
        if (exception.errorCode != -10019 && exception.errorCode != -10021
                && exception.errorCode != -10022 && exception.errorCode != -10027) {
            activity.showFailureNotification(McDMiddlewareError.getLocalizedMessage(exception), exception)
        } else {
            activity.showFailureNotification(activity.getString(R.string.error_fetching_categories), exception,
                    AlertType.ERROR)
        }
    }
}
