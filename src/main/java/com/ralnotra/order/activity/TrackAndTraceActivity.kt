package com.ralnotra.order.activity

import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.order.R

/**
 * The screen that follows an order on its way, opened through the order module as
 * "TRACK_AND_TRACE". Its content goes in its fragment container.
 */
class TrackAndTraceActivity : McDBaseActivity() {

    override fun getContentPageLayoutId(): Int = R.layout.activity_order_screen

    override fun getFragmentContainerId(): Int = R.id.order_screen_container

    override fun getNavigationActivity(): String = "TRACK_AND_TRACE"

    /** Turns the accessibility of the hosted fragments' views on or off (e.g. under a dialog). */
    override fun setAccessibilityModeForFragments(accessibilityImportance: Int) {
        for (fragment in supportFragmentManager.fragments) {
            fragment.view?.importantForAccessibility = accessibilityImportance
        }
    }
}
