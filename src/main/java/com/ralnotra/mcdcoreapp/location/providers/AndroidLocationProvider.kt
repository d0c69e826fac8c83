package com.ralnotra.mcdcoreapp.location.providers

import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationManager

import com.ralnotra.mcdcoreapp.location.listeners.SimpleAndroidLocationListener
import com.ralnotra.mcdcoreapp.location.providers.LocationProvider.LocationUpdateListener

import java.util.concurrent.TimeUnit

/**
 * Criteria and getBestProvider are deprecated platform location APIs.
 */
@Suppress("DEPRECATION")
open class AndroidLocationProvider : LocationProvider {
    internal lateinit var locationManager: LocationManager
    private lateinit var locationListener: SimpleAndroidLocationListener

    private var updateListener: LocationUpdateListener? = null

    constructor(context: Context) {
        // Forwards platform location updates to the current listener
        locationListener = object : SimpleAndroidLocationListener() {
            override fun onLocationChanged(location: Location) {
                // Fixes that arrive after disableLocationUpdates are dropped because
                // updateListener is then null.
                updateListener?.onLocationChanged(location)
            }
        }
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Requests updates from the best enabled provider for the given mode; a zero interval falls back to the
     * default interval of that mode.
     */
    override fun enableLocationUpdates(listener: LocationUpdateListener?, requestMode: Int, requestInterval: Long) {
        updateListener = listener
        var provider: String?
        val criteria = Criteria()
        // Update interval in milliseconds passed to requestLocationUpdates.
        var priority = requestInterval
        //Simple switch to check what type of request will be needed
        if (requestMode == 1) {
            if (priority == 0L) {
                priority = FAST_INTERVAL_MS
            }
            criteria.accuracy = Criteria.ACCURACY_FINE
            criteria.powerRequirement = Criteria.POWER_HIGH
        } else {
            if (priority == 0L) {
                priority = NORMAL_INTERVAL_MS
            }
            criteria.accuracy = Criteria.ACCURACY_COARSE
            criteria.powerRequirement = Criteria.POWER_MEDIUM
        }

        // Only enabled providers are considered; null when none match, so nothing is requested but
        // the listener stays stored.
        provider = locationManager.getBestProvider(criteria, true)
        //Request Updates based upon the provider
        if(provider != null) {
            // Minimum distance 0 makes updates purely time-driven.
            locationManager.requestLocationUpdates(provider,
                    priority, 0.0f, locationListener)
        }
    }

    override fun stopLocationProvider() {
        disableLocationUpdates()
    }

    fun disableLocationUpdates() {
        updateListener = null
        locationManager.removeUpdates(locationListener)
    }

    companion object {
        private val NORMAL_INTERVAL_MS = TimeUnit.MINUTES.toMillis(1) // Currently 1 minute
        private val FAST_INTERVAL_MS = TimeUnit.SECONDS.toMillis(15)
    }
}
