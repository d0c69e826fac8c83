package com.ralnotra.mcdcoreapp.helpcenter

import android.os.Bundle
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager

/**
 * The help center (More > Help Center, the "HELP_CENTER" screen of the activity factory): the
 * market's help pages ("urls.help_center") in a web fragment with a back button.
 */
class HelpCenterActivity : McDBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val url = AppConfigurationManager.getInstance().getStringForKey("urls.help_center")
            replaceFragment(McDWebFragment.newInstanceWithBackButton(url, true, false, true), R.anim.slide_in_right,
                R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    override fun getContentPageLayoutId(): Int = R.layout.activity_container

    override fun getFragmentContainerId(): Int = R.id.container

    override fun getNavigationActivity(): String? = "HELP_CENTER"

    /** The web page takes care of its own accessibility. */
    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
    }
}
