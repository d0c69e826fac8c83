package com.ralnotra.mcdcoreapp.common.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the broadcasts of the geofence monitoring (the fused location updates requested by
 * GeofenceManager and the alarms of McDAlarmManager) and hands each to McDAlarmCallbackService.
 */
class JobIntentReciever : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        McDAlarmCallbackService.enqueueWork(context, intent)
    }
}
