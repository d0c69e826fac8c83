/*
 * Observer for a restaurant lookup that ends geofencing work. Each outcome sends the STOP geofence
 * action and tells the listener. On success, the list goes to both, and it is cached under the
 * given location when caching is enabled. On error, the action gets null and the listener gets the
 * exception.
 */
package com.ralnotra.mcdcoreapp.common.util

import com.google.android.gms.maps.model.LatLng
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.geofence.GeofenceUtil
import com.ralnotra.mcdcoreapp.listeners.McDListener
import io.reactivex.disposables.CompositeDisposable

class GeofenceStopObserver(private val listener: McDListener<List<Restaurant>>,
                           private val shouldCacheStore: Boolean,
                           private val location: LatLng,
                           private val compDisposable: CompositeDisposable?
) : McDObserver<List<Restaurant>>() {

    override fun onResponse(response: List<Restaurant>) {
        GeofenceUtil.handleGeofenceAction("com.ralnotra.mcdcoreapp.action.STOP", response)
        listener.onResponse(response, null, null)
        if (shouldCacheStore) {
            LocationHelper.cacheRestaurant(location, response)
        }
        // Disposing here cancels every subscription held in the container, not just this one. It
        // is skipped if the container is already disposed.
        compDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    override fun onError(ex: McDException) {
        GeofenceUtil.handleGeofenceAction("com.ralnotra.mcdcoreapp.action.STOP", null)
        listener.onResponse(null, ex, null)
        compDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }

    }
}
