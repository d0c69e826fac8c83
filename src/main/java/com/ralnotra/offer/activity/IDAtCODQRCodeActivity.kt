package com.ralnotra.offer.activity

import android.view.View
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.offer.R

/**
 * The ID at the counter (QR code) screen of a deal. The deal module starts it by name ("ID_AT_COD_QR_CODE_ACTIVITY"); it is a plain container screen.
 */
open class IDAtCODQRCodeActivity : McDBaseActivity() {

    override fun getContentPageLayoutId(): Int = R.layout.activity_container

    override fun getFragmentContainerId(): Int = R.id.container

    override fun getNavigationActivity(): String = "ID_AT_COD_QR_CODE_ACTIVITY"

    /** The screen's fragments are read by accessibility services or hidden from them, as asked. */
    override fun setAccessibilityModeForFragments(accessibilityImportance: Int) {
        findViewById<View>(R.id.container)?.importantForAccessibility = accessibilityImportance
    }
}
