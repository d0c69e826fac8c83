package com.ralnotra.mcdcoreapp.common.services

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.app.JobIntentService
import com.google.android.gms.location.LocationResult
import com.ralnotra.mcdcoreapp.common.util.GeofenceManager

/**
 * Runs the geofence monitoring's work on the main thread: a location update sets the service
 * location and monitors with it; ACTION_MONITOR starts monitoring, ACTION_MONITOR_WITH_UPDATE starts
 * it or asks for a fresh fix; an alarm (McDAlarmManager) asks for a fix at its priority.
 */
class McDAlarmCallbackService : JobIntentService() {

    override fun onHandleWork(intent: Intent) {
        Handler(Looper.getMainLooper()).post { handle(intent) }
    }

    private fun handle(intent: Intent) {
        val manager = GeofenceManager.getGeoFenceManagerSharedInstance()
        val location = if (LocationResult.hasResult(intent)) LocationResult.extractResult(intent)?.lastLocation else null
        when {
            location != null -> manager.setLocation(location).startMonitoringGeoFence()
            intent.action == ACTION_MONITOR -> manager.startMonitoringGeoFence()
            intent.action == ACTION_MONITOR_WITH_UPDATE -> manager.startGeoFenceMonitoringWithLocationUpdate()
            intent.hasExtra(McDAlarmManager.EXTRA_PRIORITY) ->
                manager.getUserLocationWithPriority(intent.getIntExtra(McDAlarmManager.EXTRA_PRIORITY, 0))
        }
    }

    companion object {
        const val ACTION_MONITOR = "com.ralnotra.mcdcoreapp.action.MONITOR"
        const val ACTION_MONITOR_WITH_UPDATE = "com.ralnotra.mcdcoreapp.action.MONITOR_WITH_UPDATE"
        private const val JOB_ID = 1220

        @JvmStatic
        fun enqueueWork(context: Context, work: Intent) {
            enqueueWork(context, McDAlarmCallbackService::class.java, JOB_ID, work)
        }
    }
}
