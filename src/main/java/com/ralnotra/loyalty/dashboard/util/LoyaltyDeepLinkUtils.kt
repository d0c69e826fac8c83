package com.ralnotra.loyalty.dashboard.util

import android.content.Intent
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivityExtended

/**
 * Deep links into the rewards and deals hub: a deep link to the earn-code screen
 * (NAVIGATION_FROM_DEEPLINK with isLoyaltyEarncodeScreen) opens the code for collecting points,
 * as the toolbar's code button does.
 */
object LoyaltyDeepLinkUtils {

    @JvmStatic
    fun handleDeepLinkIntent(intent: Intent, activity: McDBaseActivityExtended) {
        if (intent.getBooleanExtra("NAVIGATION_FROM_DEEPLINK", false)
            && intent.getBooleanExtra("isLoyaltyEarncodeScreen", false)
        ) {
            activity.launchQRCodeActivity("COLLECT_POINT")
        }
    }
}
