/*
 * Applies a fetched check-in configuration to the geofence manager and forwards the same
 * configuration to the listener. On failure, the manager is given the default configuration
 * instead. The listener is still called in both cases and never receives an exception.
 */
package com.ralnotra.mcdcoreapp.common.util

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.order.foundationalcheckin.model.FoundationalCheckInConfiguration

class FoundationalCheckInObserver(private val geofenceManager: GeofenceManager, private val listener: McDListener<FoundationalCheckInConfiguration>): McDObserver<FoundationalCheckInConfiguration>() {

    override fun onError(ex: McDException) {
        geofenceManager.setCheckInGeoFencingConfiguration(GeofenceManager.getDefaultCheckInConfiguration())
        // The listener gets the configuration read back from the manager rather than the default
        // object itself.
        listener.onResponse(geofenceManager.getCheckInGeoConfig(), null, null)
    }

    override fun onResponse(response: FoundationalCheckInConfiguration?) {
        // A null response is passed through unchanged to both the manager and the listener.
        geofenceManager.setCheckInGeoFencingConfiguration(response)
        listener.onResponse(response, null, null)
    }
}
