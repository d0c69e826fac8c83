package com.ralnotra.offer.monopolygaming

import android.view.View
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.offer.R

/**
 * The landing screen of the game campaign. The deal module starts it by name ("MONOPOLY"); it is a plain container screen.
 */
open class MonopolyLandingActivity : McDBaseActivity() {

    override fun getContentPageLayoutId(): Int = R.layout.activity_container

    override fun getFragmentContainerId(): Int = R.id.container

    override fun getNavigationActivity(): String = "MONOPOLY"

    /** The screen's fragments are read by accessibility services or hidden from them, as asked. */
    override fun setAccessibilityModeForFragments(accessibilityImportance: Int) {
        findViewById<View>(R.id.container)?.importantForAccessibility = accessibilityImportance
    }
}
