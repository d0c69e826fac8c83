/*
 * Fused-location callback that gives the first location of each result to every waiting listener.
 * It then empties the shared listener list, so each listener is served only once.
 */
package com.ralnotra.mcdcoreapp.common.util

import com.google.android.gms.location.LocationResult
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils

class LocationResultCallback : LocationUtil.CustomFusedLocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        super.onLocationResult(locationResult)

        for (listener in LocationUtil.getListenerList()) {
            if ((locationResult?.locations?.size ?: 0) > 0) {
                val location = locationResult?.locations?.get(0)
                listener.onLocationChanged(location)
                location?.also {
                    BreadcrumbUtils.reportLocationRequested(it)
                }
            } else {
                // A result with no locations still notifies each listener, passing null.
                listener.onLocationChanged(null)
            }
        }
        LocationUtil.getListenerList().clear()
    }
}
