/*
 * Logs any failure and ignores a successful Boolean response; the geofence manager passed in is
 * never used here.
 */
package com.ralnotra.mcdcoreapp.common.util

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver

class BooleanResponseObserver(private val geofenceManager: GeofenceManager): McDObserver<Boolean>() {

    override fun onError(ex: McDException) {
        McDLog.d(ex)
    }

    override fun onResponse(response: Boolean) {}
}
