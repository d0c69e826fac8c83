package com.ralnotra.order.activity

import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.order.R

/**
 * The screen of a checked-out order whose check-in failed, opened through the order module as
 * "FOE_ERROR_STATE". Its content goes in its fragment container.
 */
class FoeErrorStateActivity : McDBaseActivity() {

    override fun getContentPageLayoutId(): Int = R.layout.activity_order_screen

    override fun getFragmentContainerId(): Int = R.id.order_screen_container

    override fun getNavigationActivity(): String = "FOE_ERROR_STATE"

    /** Turns the accessibility of the hosted fragments' views on or off (e.g. under a dialog). */
    override fun setAccessibilityModeForFragments(accessibilityImportance: Int) {
        for (fragment in supportFragmentManager.fragments) {
            fragment.view?.importantForAccessibility = accessibilityImportance
        }
    }
}
