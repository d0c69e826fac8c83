/*
 * Listens to a dashboard layout's animation and acts once it ends. Depending on removeViews, it
 * either hides and empties the layout and then resets the home screen, or only refreshes the home
 * screen.
 */
package com.ralnotra.homedashboard.activity

import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import com.ralnotra.androidsdk.core.logger.McDLog

internal class DashboardAnimationListener(
    private val activity: HomeDashboardActivity,
    private val layout: LinearLayout,
    private val removeViews: Boolean
) :
    Animation.AnimationListener {
    /**
     * Only onAnimationStart sets this, so an end callback without a matching start does nothing
     * and each started run is handled once.
     */
    private var animationActive = false

    override fun onAnimationEnd(animation: Animation) {
        if (animationActive) {
            animationActive = false
            layout.clearAnimation()
            if (removeViews) {
                layout.visibility = View.GONE
                layout.removeAllViews()
                HomeDashboardActivity.resetHome(activity)
            } else {
                HomeDashboardActivity.refreshHome(activity)
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
        McDLog.log(HomeDashboardActivity.getLogTag(), "Un-used Method")
    }

    override fun onAnimationStart(animation: Animation) {
        animationActive = true
        McDLog.log(HomeDashboardActivity.getLogTag(), "Un-used Method")
    }
}
