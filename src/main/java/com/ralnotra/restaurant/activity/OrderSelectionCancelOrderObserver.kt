package com.ralnotra.restaurant.activity

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant

/**
 * Cancels the current order before a new one starts at the chosen store: once it is cancelled, the
 * store's details are fetched; a failure is shown as a warning.
 */
class OrderSelectionCancelOrderObserver(
    private val activity: OrderMultiStoreListSelectionActivity,
    private val restaurant: Restaurant
) : McDObserver<Boolean>() {

    override fun onResponse(response: Boolean) {
        activity.pickRestaurant(restaurant.id)
    }

    override fun onError(exception: McDException) {
        activity.hideProgress()
        activity.showFailureNotification(null, exception)
    }
}
