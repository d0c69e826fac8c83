package com.ralnotra.offer.activity

import android.view.View
import com.ralnotra.offer.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The deals screen (the deals list). The deal module starts it by name ("DEALS"); it is a plain container screen.
 */
@AndroidEntryPoint
open class DealsActivity : Hilt_DealsActivity() {

    override fun getContentPageLayoutId(): Int = R.layout.activity_container

    override fun getFragmentContainerId(): Int = R.id.container

    override fun getNavigationActivity(): String = "DEALS"

    /** The screen's fragments are read by accessibility services or hidden from them, as asked. */
    override fun setAccessibilityModeForFragments(accessibilityImportance: Int) {
        findViewById<View>(R.id.container)?.importantForAccessibility = accessibilityImportance
    }
}
