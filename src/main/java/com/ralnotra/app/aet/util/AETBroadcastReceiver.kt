package com.ralnotra.app.aet.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.ralnotra.app.R
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

/**
 * Receives the campaign reminders that AETBaseActivity.scheduleNotification sets ("SHOW_REMINDER":
 * the message is shown as a notification) and the share sheet's report that an app was chosen,
 * after which the next screen opens the stored share target (McDBaseActivity reads
 * aet_launch_share_target).
 */
class AETBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION_SHOW_REMINDER) {
            showReminder(context, intent.getStringExtra("AET_NOTIFICATION_MESSAGE"))
        } else {
            DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("aet_launch_share_target", true)
        }
    }

    private fun showReminder(context: Context, message: String?) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager? ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH))
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_push_large)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
            .build()
        notificationManager.notify(REMINDER_ID, notification)
    }

    companion object {
        private const val ACTION_SHOW_REMINDER = "SHOW_REMINDER"
        private const val CHANNEL_ID = "aet_reminder_channel"
        private const val REMINDER_ID = 123
    }
}
