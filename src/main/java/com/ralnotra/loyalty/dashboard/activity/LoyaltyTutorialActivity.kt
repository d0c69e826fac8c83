package com.ralnotra.loyalty.dashboard.activity

import android.view.View
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity

/**
 * The loyalty tutorial screen. The loyalty module starts it; it is a plain container screen.
 */
open class LoyaltyTutorialActivity : McDBaseActivity() {

    override fun getContentPageLayoutId(): Int = R.layout.activity_container

    override fun getFragmentContainerId(): Int = R.id.container

    override fun getNavigationActivity(): String = "LOYALTY_TUTORIAL"

    /** The screen's fragments are read by accessibility services or hidden from them, as asked. */
    override fun setAccessibilityModeForFragments(accessibilityImportance: Int) {
        findViewById<View>(R.id.container)?.importantForAccessibility = accessibilityImportance
    }
}
