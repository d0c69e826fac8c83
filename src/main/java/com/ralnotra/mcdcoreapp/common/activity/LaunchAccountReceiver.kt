package com.ralnotra.mcdcoreapp.common.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended

class LaunchAccountReceiver(val activity: McDBaseActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        this.launchAccountIfNeeded(context, intent)
    }

    /**
     * Stops all activity indicators and opens the account screen if the activity waits for this broadcast.
     * @param context context information of device
     * @param intent calling intent
     */
    fun launchAccountIfNeeded(context: Context, intent: Intent) {
        // Broadcasts that arrive while the activity is not waiting are dropped. All indicators are
        // stopped before the account screen is launched.
        if (McDBaseActivity.isActivityWaitingForBroadcast(this.activity)) {
            AppDialogUtilsExtended.stopAllActivityIndicators()
            this.activity.launchAccountActivity()
        }
    }
}
