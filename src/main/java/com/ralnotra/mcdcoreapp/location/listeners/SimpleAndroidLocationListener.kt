package com.ralnotra.mcdcoreapp.location.listeners

import android.location.LocationListener
import android.os.Bundle

/**
 * A [LocationListener] with empty status and provider callbacks, so subclasses only handle location changes.
 */
abstract class SimpleAndroidLocationListener : LocationListener {

    /**
     * Status changes are ignored; subclasses only receive location fixes.
     */
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onProviderDisabled(provider: String) {
    }
}
