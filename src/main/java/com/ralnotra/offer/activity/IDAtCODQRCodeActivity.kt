package com.ralnotra.offer.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.offer.R
import com.ralnotra.offer.fragment.IDAtCODQRCodeFragment
import com.ralnotra.offer.restaurantpicker.viewmodel.IdAtCODRestaurantPickerViewModel
import com.ralnotra.offer.viewmodel.IDAtCODQRCodeViewModel

/**
 * The ID at the counter (QR code) screen of a deal. The deal module starts it by name ("ID_AT_COD_QR_CODE_ACTIVITY");
 * it shows IDAtCODQRCodeFragment with the intent's extras.
 */
open class IDAtCODQRCodeActivity : McDBaseActivity() {

    /** The deal's restaurant picker (IdAtCODRestaurantPickerFragment) keeps its state with the screen. */
    val restaurantLocationFilterViewModel: IdAtCODRestaurantPickerViewModel by lazy {
        ViewModelProvider(this).get(IdAtCODRestaurantPickerViewModel::class.java)
    }

    /** A restaurant is still to be picked before the deal goes on the deal stack. */
    var isRestaurantSelectionPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            replaceFragment(IDAtCODQRCodeFragment.newInstance(intent.extras), 0, 0, 0, 0)
        }
        // Back goes to onBackPressed below (as the loyalty code screen's does), which does not
        // dispatch again, so the callback is not reached twice.
        onBackPressedDispatcher.addCallback(this, IDAtCODQRCodeActivityBackPressedCallback(this, true))
    }

    /** Back closes the code screen; the screen that opened it shows again. */
    override fun onBackPressed() {
        finish()
    }

    override fun getContentPageLayoutId(): Int = R.layout.activity_container

    override fun getFragmentContainerId(): Int = R.id.container

    override fun getNavigationActivity(): String = "ID_AT_COD_QR_CODE_ACTIVITY"

    fun showActivityIndicator(show: Boolean, message: String) {
        if (show) {
            AppDialogUtilsExtended.startActivityIndicator(this, message)
        } else {
            AppDialogUtilsExtended.stopActivityIndicator()
        }
    }

    /** The pass (the code) in place of the restaurant picker. */
    fun navigateToArchPass() {
        AppDialogUtilsExtended.stopActivityIndicator()
        replaceFragment(IDAtCODQRCodeFragment.newInstance(intent.extras), 0, 0, 0, 0)
    }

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
