package com.ralnotra.order.activity

import android.os.Bundle
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.order.R

/**
 * The California privacy notice: the notice's page (california_notice_loyalty_url) in a web
 * fragment, as the About screen shows it.
 */
class CaliforniaPrivacyActivity : McDBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            replaceFragment(McDWebFragment.newInstanceWithUrl(getString(R.string.california_notice_loyalty_url)), 0, 0, 0, 0)
        }
    }

    override fun getContentPageLayoutId(): Int = R.layout.activity_order_screen

    override fun getFragmentContainerId(): Int = R.id.order_screen_container

    override fun getNavigationActivity(): String = "CALIFORNIA_PRIVACY"

    /** Turns the accessibility of the hosted fragments' views on or off (e.g. under a dialog). */
    override fun setAccessibilityModeForFragments(accessibilityImportance: Int) {
        for (fragment in supportFragmentManager.fragments) {
            fragment.view?.importantForAccessibility = accessibilityImportance
        }
    }
}
