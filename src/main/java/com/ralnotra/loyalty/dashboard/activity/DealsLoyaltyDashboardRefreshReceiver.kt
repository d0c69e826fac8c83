/*
 * Refreshes the loyalty dashboard on every broadcast it receives, without reading the intent, but
 * only when link payment has not been launched and the dashboard is in loyalty mode.
 */
package com.ralnotra.loyalty.dashboard.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ralnotra.loyalty.dashboard.util.LoyaltyDashBoardMode

internal class DealsLoyaltyDashboardRefreshReceiver(private val activity: DealsLoyaltyDashboardActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (!activity.isLinkPaymentLaunched()
            && activity.getDashboardMode() == LoyaltyDashBoardMode.LOYALTY_MODE) {
            activity.refreshLoyaltyBridge()
        }
    }
}
