/*
 * Posts a notification when a campaign reminder broadcast arrives. The title, body and deep-link
 * URL come from the intent extras named in the companion object. Tapping the notification opens
 * DeepLinkRouter with that URL as its data. On Android O and later, the campaign channel is
 * created before the notification is posted.
 */
package com.ralnotra.app.campaigns.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat

import com.ralnotra.app.R
import com.ralnotra.mcdcoreapp.common.activity.DeepLinkRouter

class CampaignReminderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val title = intent.getStringExtra(TITLE)
        val body = intent.getStringExtra(BODY)
        val url = intent.getStringExtra(URL)
        val notificationIntent = Intent(context, DeepLinkRouter::class.java)
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        notificationIntent.data = Uri.parse(url)
        // The millisecond clock is truncated to an Int and serves as both the PendingIntent
        // request code and the notification id, so reminders fired at different milliseconds
        // neither share a PendingIntent nor replace each other's notification.
        val requestCode = System.currentTimeMillis().toInt()
        val pi = PendingIntent.getActivity(context, requestCode, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // BigTextStyle shows the whole body when the notification is expanded, while
        // setContentText gives the single collapsed line.
        val notification: Notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(title)
                .setSmallIcon(R.drawable.ic_push_large)
                .setTicker(title)
                .setContentIntent(pi)
                .setAutoCancel(true)
                .setStyle(NotificationCompat.BigTextStyle()
                        .bigText(body))
                .setContentText(body).build()

        val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

        if (notificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH

                // This runs on every broadcast. Creating a channel whose id already exists does
                // not change its importance, so IMPORTANCE_HIGH only takes effect the first time.
                val mChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance)
                notificationManager.createNotificationChannel(mChannel)
            }

            // Issue the notification.
            notificationManager.notify(requestCode, notification)
        }
    }

    companion object {
        const val CHANNEL_ID = "campaign_channel_id"
        const val CHANNEL_NAME = "campaign_channel_name"
        const val TITLE = "TITLE"
        const val BODY = "BODY"
        const val URL = "URL"
        const val REQUEST_CODE = "request_code"
    }
}
