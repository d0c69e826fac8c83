package com.ralnotra.offer.activity

import android.view.View
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.offer.R

/**
 * The screen that shows a locked deal. The deal module starts it by name ("LOCK_SCREEN_ACTIVITY"); it is a plain container screen.
 */
open class LockScreenActivity : McDBaseActivity() {

    override fun getContentPageLayoutId(): Int = R.layout.activity_container

    override fun getFragmentContainerId(): Int = R.id.container

    override fun getNavigationActivity(): String = "LOCK_SCREEN_ACTIVITY"

    /** The screen's fragments are read by accessibility services or hidden from them, as asked. */
    override fun setAccessibilityModeForFragments(accessibilityImportance: Int) {
        findViewById<View>(R.id.container)?.importantForAccessibility = accessibilityImportance
    }
}
