package com.ralnotra.mcdcoreapp.location.providers

import android.Manifest
import android.content.Context
import android.location.Location

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.util.PermissionUtil
import com.ralnotra.mcdcoreapp.location.providers.LocationProvider.LocationUpdateListener

import java.util.concurrent.TimeUnit

/**
 * A class to hold a FLP instance. Can request updates as soon as listener is set.
 */
open class McdFusedLocationProvider : LocationProvider {
    /**
     * Null after stopLocationProvider.
     */
    private var fusedClient: FusedLocationProviderClient? = null
    private var locationRequest: LocationRequest? = null
    private var updateListener: LocationUpdateListener? = null

    constructor(context: Context) {
        // Create a new FLP client from the given Context
        fusedClient = LocationServices.getFusedLocationProviderClient(context)
    }

    override fun enableLocationUpdates(listener: LocationUpdateListener?, requestMode: Int, requestInterval: Long) {
        updateListener = listener
        // Built even when no permission is granted, so the last request is always kept.
        locationRequest = prepareLocationRequestWithTimeInterval(requestMode, requestInterval)
        // Only request updates when a location permission is granted
        if (PermissionUtil.isPermissionGranted(ApplicationContext.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                || PermissionUtil.isPermissionGranted(ApplicationContext.getAppContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // A null Looper makes callbacks arrive on the calling thread's looper.
            fusedClient!!.requestLocationUpdates(locationRequest!!, locationCallback, null)
        }
    }

    override fun stopLocationProvider() {
        disableLocationUpdates()
        //Disconnect client altogether
        if (fusedClient != null) {
            // Locations flushed here are not forwarded, since updates were already removed and
            // updateListener is null.
            fusedClient?.flushLocations()
            fusedClient = null
        }
    }

    fun disableLocationUpdates() {
        updateListener = null
        // After stopLocationProvider this does nothing, because fusedClient is null.
        fusedClient?.removeLocationUpdates(locationCallback)
    }

    /**
     * Callback method when the a location update is received by the FLP, this method will then
     * send the update to the listener).
     */
    private val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            if (updateListener != null) {
                // A result can batch several fixes; each is forwarded in list order.
                for (location: Location in locationResult.locations) {
                    updateListener?.onLocationChanged(location)
                }
            }
        }
    }

    /**
     * Builds a location request for the given mode; a zero interval falls back to the default interval of that
     * mode, and the fastest interval is derived from the chosen interval.
     */
    private fun prepareLocationRequestWithTimeInterval(requestMode: Int, requestInterval: Long): LocationRequest {
        var interval = requestInterval
        val priority: Int
        //Simple switch to check what type of request will be needed
        val request: LocationRequest
        // Every mode except 1 uses balanced power accuracy.
        if (requestMode != 1) {
            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            if (interval == 0L) {
                interval = NORMAL_INTERVAL_MS
            }
            // Fastest interval is a third of the interval: the 60000 ms default gives 20000 ms.
            // Integer division rounds down.
            request = LocationRequest.create().setPriority(priority)
                    .setInterval(interval).setFastestInterval(interval / 3)
        } else {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            if (interval == 0L) {
                interval = FAST_INTERVAL_MS
            }
            // Fastest interval is half the interval: the 15000 ms default gives 7500 ms; an
            // interval of 1 gives 0.
            request = LocationRequest.create().setPriority(priority)
                    .setInterval(interval).setFastestInterval(interval / 2)
        }
        return request
    }

    companion object {
        private val NORMAL_INTERVAL_MS = TimeUnit.MINUTES.toMillis(1) // Currently 1 minute
        private val NORMAL_FASTEST_INTERVAL_MS = NORMAL_INTERVAL_MS / 3
        private val FAST_INTERVAL_MS = TimeUnit.SECONDS.toMillis(15)
        private val FAST_FASTEST_INTERVAL_MS = FAST_INTERVAL_MS / 2
    }
}
