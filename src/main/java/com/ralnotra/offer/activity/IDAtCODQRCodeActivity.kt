package com.ralnotra.offer.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.offer.R
import com.ralnotra.offer.fragment.IDAtCODQRCodeFragment
import com.ralnotra.offer.viewmodel.IDAtCODQRCodeViewModel

/**
 * The ID at the counter (QR code) screen of a deal. The deal module starts it by name ("ID_AT_COD_QR_CODE_ACTIVITY");
 * it shows IDAtCODQRCodeFragment with the intent's extras.
 */
open class IDAtCODQRCodeActivity : McDBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            replaceFragment(IDAtCODQRCodeFragment.newInstance(intent.extras), 0, 0, 0, 0)
        }
    }

    override fun getContentPageLayoutId(): Int = R.layout.activity_container

    override fun getFragmentContainerId(): Int = R.id.container

    override fun getNavigationActivity(): String = "ID_AT_COD_QR_CODE_ACTIVITY"

    /** The screen's fragments are read by accessibility services or hidden from them, as asked. */
    override fun setAccessibilityModeForFragments(accessibilityImportance: Int) {
        findViewById<View>(R.id.container)?.importantForAccessibility = accessibilityImportance
    }

    companion object {
        /** A broadcast for the screen (IDAtCODQRCodeActivityReceiver) fetches a new code. */
        @JvmStatic
        fun handleReceivedBroadcast(activity: IDAtCODQRCodeActivity) {
            ViewModelProvider(activity).get(IDAtCODQRCodeViewModel::class.java).refreshQrCode()
        }
    }
}
