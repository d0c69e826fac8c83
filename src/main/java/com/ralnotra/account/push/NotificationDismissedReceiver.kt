package com.ralnotra.account.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ralnotra.androidsdk.core.logger.McDLog

/**
 * Hears that the customer swiped away a push notification (ACTION_NOTIFICATION_DISMISSAL) and
 * records which message it was.
 */
class NotificationDismissedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "ACTION_NOTIFICATION_DISMISSAL") {
            McDLog.info(TAG, "Notification dismissed: " + intent.getStringExtra("_mId") + " from " + intent.getStringExtra("notification_source"))
        }
    }

    companion object {
        private const val TAG = "NotificationDismissed"
    }
}
