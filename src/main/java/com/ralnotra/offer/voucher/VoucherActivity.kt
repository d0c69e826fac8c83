package com.ralnotra.offer.voucher

import android.view.View
import com.ralnotra.offer.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The voucher screen (scan or enter voucher codes). The deal module starts it by name ("VOUCHER_ACTIVITY"); it is a plain container screen.
 */
@AndroidEntryPoint
open class VoucherActivity : Hilt_VoucherActivity() {

    override fun getContentPageLayoutId(): Int = R.layout.activity_container

    override fun getFragmentContainerId(): Int = R.id.container

    override fun getNavigationActivity(): String = "VOUCHER_ACTIVITY"

    /** The screen's fragments are read by accessibility services or hidden from them, as asked. */
    override fun setAccessibilityModeForFragments(accessibilityImportance: Int) {
        findViewById<View>(R.id.container)?.importantForAccessibility = accessibilityImportance
    }
}
