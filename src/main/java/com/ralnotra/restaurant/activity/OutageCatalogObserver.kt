package com.ralnotra.restaurant.activity

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver

/**
 * The catalog of the store the customer checked in at, loaded with its out-of-stock products: once
 * it is in, the order screen opens with the pickup details; a failure is shown as a warning.
 */
class OutageCatalogObserver(private val activity: OrderMultiStoreListSelectionActivity) : McDObserver<Boolean>() {

    override fun onResponse(response: Boolean) {
        activity.hideProgress()
        activity.navigate(activity.pickupIntent ?: android.content.Intent())
    }

    override fun onError(exception: McDException) {
        activity.hideProgress()
        activity.showFailureNotification(null, exception)
    }
}
