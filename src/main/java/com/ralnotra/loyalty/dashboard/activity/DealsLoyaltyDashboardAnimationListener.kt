/*
 * Reports the end of the celebratory animation to the dashboard activity; start, cancel and repeat
 * events are ignored.
 */
package com.ralnotra.loyalty.dashboard.activity

import android.animation.Animator

internal class DealsLoyaltyDashboardAnimationListener(private val activity: DealsLoyaltyDashboardActivity) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Sets the point module's ended flag true, then asks the activity to stop the animation.
        activity.getPointModuleViewModel().getCelebratoryAnimEnded().value = true
        activity.stopCelebratoryAnimationBridge()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
