package com.ralnotra.delivery.viewmodel

import android.content.Intent
import androidx.lifecycle.ViewModel
import com.ralnotra.delivery.enums.FragmentState

/**
 * How the delivery screen was opened, read from its intent: the step to show first
 * (DELIVERY_LAUNCH_SCREEN_STATE), the request code of the screen that opened it
 * (PUT_EXTRA_REQUEST_CODE_CHANGE_ADDRESS), whether it came from the basket and whether the intent
 * carries a delivery fee and time to show.
 */
class DeliveryVM : ViewModel() {

    private var fragmentState: FragmentState? = null
    private var requestCode = -1
    private var fromBasket = false
    private var etaFeeFromIntent = false

    fun readIntentData(intent: Intent?) {
        if (intent == null) {
            return
        }
        fragmentState = intent.getSerializableExtra(EXTRA_SCREEN_STATE) as FragmentState?
        requestCode = intent.getIntExtra(EXTRA_REQUEST_CODE, -1)
        fromBasket = intent.getBooleanExtra(EXTRA_FROM_BASKET, false)
        etaFeeFromIntent = intent.hasExtra(EXTRA_ONE_APP_ETA_FEE) || intent.hasExtra(EXTRA_ETA_FEE)
    }

    /** The step that the screen was opened on; null when the intent names none. */
    fun currentFragmentState(): FragmentState? = fragmentState

    fun requestCode(): Int = requestCode

    /** Opened to change the delivery address of an order (request code 7002). */
    fun isChangeAddressFlow(): Boolean = requestCode == REQUEST_CODE_CHANGE_ADDRESS

    /** Opened from the basket: back closes the screen. */
    fun isFinishOnBackFlow(): Boolean = fromBasket

    /** Back walks through the screen's own steps unless it was opened for one of the two flows above. */
    fun isBackStackNavigationEnabled(): Boolean = !isChangeAddressFlow() && !isFinishOnBackFlow()

    /** True until the fee and time that the intent carries have been shown once. */
    fun isEtaFeeFromIntent(): Boolean = etaFeeFromIntent

    fun setEtaFeeFromIntent(fromIntent: Boolean) {
        etaFeeFromIntent = fromIntent
    }

    companion object {
        const val EXTRA_SCREEN_STATE = "DELIVERY_LAUNCH_SCREEN_STATE"
        const val EXTRA_REQUEST_CODE = "PUT_EXTRA_REQUEST_CODE_CHANGE_ADDRESS"
        const val EXTRA_FROM_BASKET = "PUT_EXTRA_IS_FROM_BASKET"
        const val EXTRA_ONE_APP_ETA_FEE = "ONE_APP_ETA_FEE"
        const val EXTRA_ETA_FEE = "ETA_FEE"
        const val REQUEST_CODE_CHANGE_ADDRESS = 7002
    }
}
