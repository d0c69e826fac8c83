package com.ralnotra.order.activity

import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.order.R

/**
 * The help screen of a sent order, opened through the order module as "ORDER_NEED_HELP_CENTER".
 * Its content goes in its fragment container.
 */
class OrderSentHelpCenterActivity : McDBaseActivity() {

    override fun getContentPageLayoutId(): Int = R.layout.activity_order_screen

    override fun getFragmentContainerId(): Int = R.id.order_screen_container

    override fun getNavigationActivity(): String = "ORDER_NEED_HELP_CENTER"

    /** Turns the accessibility of the hosted fragments' views on or off (e.g. under a dialog). */
    override fun setAccessibilityModeForFragments(accessibilityImportance: Int) {
        for (fragment in supportFragmentManager.fragments) {
            fragment.view?.importantForAccessibility = accessibilityImportance
        }
    }
}
