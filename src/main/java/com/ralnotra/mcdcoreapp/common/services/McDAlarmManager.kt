package com.ralnotra.mcdcoreapp.common.services

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock

/**
 * Schedules the next location check of the geofence monitoring: after the given seconds the alarm
 * broadcasts to JobIntentReciever, which hands the check (a location fix at the given priority) to
 * McDAlarmCallbackService. A new alarm replaces the one not yet fired.
 */
object McDAlarmManager {

    const val EXTRA_PRIORITY = "com.ralnotra.mcdcoreapp.extra.LOCATION_PRIORITY"
    private const val ALARM_REQUEST_CODE = 221

    @JvmStatic
    fun scheduleAlarm(context: Context, seconds: Int, priority: Int) {
        val intent = Intent(context, JobIntentReciever::class.java)
        intent.putExtra(EXTRA_PRIORITY, priority)
        val pending = PendingIntent.getBroadcast(context, ALARM_REQUEST_CODE, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager? ?: return
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + seconds * 1000L, pending)
    }
}
