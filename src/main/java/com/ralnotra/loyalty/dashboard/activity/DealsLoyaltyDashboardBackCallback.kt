/*
 * Routes the system back event to the activity's own onBackPressed whenever this callback is
 * enabled.
 */
package com.ralnotra.loyalty.dashboard.activity

import androidx.activity.OnBackPressedCallback

internal class DealsLoyaltyDashboardBackCallback(private val activity: DealsLoyaltyDashboardActivity, enabled: Boolean) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        activity.onBackPressed()
    }
}
