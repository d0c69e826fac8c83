package com.ralnotra.mcdcoreapp.location.providers

import android.location.Location

/**
 * A source of location fixes (fused or platform): updates start in a mode (1 fast, else normal)
 * with an interval in milliseconds (0 for the mode's default) and stop on request.
 */
interface LocationProvider {

    fun enableLocationUpdates(listener: LocationUpdateListener?, requestMode: Int, requestInterval: Long)

    fun stopLocationProvider()

    interface LocationUpdateListener {
        fun onLocationChanged(location: Location?)
    }
}
