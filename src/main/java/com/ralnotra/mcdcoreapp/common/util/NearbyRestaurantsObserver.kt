/*
 * Passes the result of a nearby-restaurants request to a McDListener, clearing every activity
 * indicator first whether the request succeeded or failed.
 */
package com.ralnotra.mcdcoreapp.common.util

import androidx.annotation.NonNull
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.listeners.McDListener

/** Hands the fetched restaurants (or null on failure) to the listener once loading has stopped. */
internal class NearbyRestaurantsObserver(private val geofenceManager: GeofenceManager, private val listener: McDListener<List<Restaurant>>) : McDObserver<List<Restaurant>>() {

    override fun onError(@NonNull ex: McDException) {
        AppDialogUtilsExtended.stopAllActivityIndicators()
        McDLog.d(ex)
        // Failure reaches the listener as a null list with null second and third arguments, so the
        // listener must treat null as the error case rather than as an empty result.
        listener.onResponse(null, null, null)
    }

    override fun onResponse(@NonNull response: List<Restaurant>) {
        AppDialogUtilsExtended.stopAllActivityIndicators()
        listener.onResponse(response, null, null)
    }
}
