package com.ralnotra.mcdcoreapp.location

import com.google.android.gms.location.LocationServices
import com.ralnotra.mcdcoreapp.common.ApplicationContext

/**
 * Removes the app's geofences through the platform's geofencing client.
 */
class McdGeofenceEngine {

    /** Removes the geofences with the given request ids; onSuccess or onFailure tells how it went. */
    fun removeGeofences(requestIds: List<String>, onSuccess: () -> Unit, onFailure: () -> Unit) {
        LocationServices.getGeofencingClient(ApplicationContext.getAppContext())
            .removeGeofences(requestIds)
            .addOnSuccessListener { onSuccess() }
            .addOnFailureListener { onFailure() }
    }
}
