package com.ralnotra.mcdcoreapp.location

/**
 * Geofence transitions of the app's geofences, by request id.
 */
class McdGeofenceReceiver {

    /** Told when the device enters or leaves the geofence with the given request id. */
    interface GeofenceCallback {
        fun onEnter(requestId: String?)

        fun onExit(requestId: String?)
    }
}
