/*
 * Runs a Google Pay payment as a short-lived screen and returns its outcome to the caller. On
 * creation it reads a PaymentWallet from DataPassUtils and asks GooglePayHelper whether Google Pay
 * can be used. If it can, it builds an Adyen GooglePayComponent and opens the Google Pay sheet.
 * The sheet's result comes back through onActivityResult to handleGooglePayResult. That method
 * observes the component and closes the screen with result 8001 and a token, 7001 and an error
 * key, or 6001 for a cancel. A busy indicator shows on startup and resume and is cleared on pause,
 * cancel or back.
 */
package com.ralnotra.payments.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.components.model.payments.request.GooglePayPaymentMethod
import com.adyen.checkout.googlepay.GooglePayComponent
import com.adyen.checkout.googlepay.GooglePayConfiguration
import com.ralnotra.account.R as AccountR
import com.ralnotra.androidsdk.account.network.model.PaymentWallet
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.mcdcoreapp.payment.googlepay.GooglePayHelper
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.order.R as OrderR
import com.ralnotra.payments.R

open class GooglePayActivity : McDBaseActivity() {

    companion object {
        private val logTag: String = GooglePayActivity::class.java.simpleName
        /**
         * Passed to startGooglePayScreen, and onActivityResult only sends results with this code
         * to handleGooglePayResult, so both places must use the same value.
         */
        private const val GOOGLE_PAY_REQUEST_CODE = 4141
    }

    /**
     * Assigned only when the availability check succeeds; while it is null, the safe calls in
     * handleGooglePayResult do nothing.
     */
    private var googlePayComponent: GooglePayComponent? = null
    private var paymentWallet: PaymentWallet? = null
    private var googlePayToken: String? = null

    override fun getContentPageLayoutId(): Int = R.layout.activity_google_pay

    override fun getFragmentContainerId(): Int = R.id.google_pay_container

    override fun getNavigationActivity(): String = "GOOGLE_PAY_HANDLER"

    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        // Un-used method
        McDLog.debug(logTag, "Un-used Method")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before startGooglePay, because the availability check reads paymentWallet; with
        // no extras the wallet stays null and is passed to the helper as null.
        getIntentData()
        startGooglePay()

        // Instantiates the OnBackPressedCallback
        val callback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }

        // Registers the OnBackPressedCallback
        onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onPause() {
        super.onPause()
        stopIndicator()
    }

    override fun onResume() {
        super.onResume()
        startIndicator()
    }

    private fun getIntentData() {
        if (intent.extras != null) {
            // The extra is the key under which the caller stored the wallet in DataPassUtils; if
            // the extra is missing, the key is 0.
            val googlePay = intent.getIntExtra("GooglePay", 0)
            paymentWallet = DataPassUtils.getInstance().getData(googlePay) as PaymentWallet?
        }
    }

    private fun startGooglePay() {
        startIndicator()
        GooglePayHelper.getInstance().checkGooglePayAvailability(paymentWallet, applicationContext, false,
            object : GooglePayHelper.GooglePayCallback {
                override fun onResult(
                    isAvailable: Boolean,
                    paymentMethod: PaymentMethod?,
                    googlePayConfiguration: GooglePayConfiguration?
                ) {
                    // The unavailable branch only shows an error notification through the host
                    // BaseActivity and sets no result.
                    if (isAvailable) {
                        googlePayComponent = GooglePayComponent.PROVIDER.get(
                            activityContext as FragmentActivity,
                            paymentMethod,
                            googlePayConfiguration
                        )
                        googlePayComponent?.startGooglePayScreen(activityContext as Activity, GOOGLE_PAY_REQUEST_CODE)
                    } else {
                        (activityContext as BaseActivity).showErrorNotification(
                            getString(OrderR.string.google_pay_unavailable),
                            false,
                            true,
                            AlertType.ERROR
                        )
                    }
                }
            })
    }

    private fun handleGooglePayResult(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            // These observers are attached before handleActivityResult hands the returned data to
            // the component, which then publishes either a state or an error to them.
            googlePayComponent?.observe(this) { googlePayComponentState ->
                googlePayComponentState.let { componentState ->
                    if (componentState != null && componentState.isValid) {
                        // Only a valid state gets here; the cast expects the state's payment
                        // method to be a GooglePayPaymentMethod.
                        googlePayToken =
                            (componentState.data
                                .paymentMethod as GooglePayPaymentMethod).googlePayToken
                        val intPayData = Intent()
                        intPayData.putExtra("GOOGLE_PAY_TOKEN", googlePayToken)
                        // 8001 means success, and the caller reads the token from the
                        // "GOOGLE_PAY_TOKEN" extra; 7001 and 6001 below mean error and cancel.
                        setResult(8001, intPayData)
                        finish()
                        overridePendingTransition(
                            AccountR.anim.slide_up_bottom,
                            AccountR.anim.slide_down_bottom
                        )
                    } else {
                        McDLog.error(logTag, "Handle invalid scenario")
                    }
                }
            }
            googlePayComponent?.observeErrors(this) { componentError ->
                componentError.let { error ->
                    val putData = DataPassUtils.getInstance().putData(error)
                    val intent = Intent()
                    intent.putExtra("GOOGLE_PAY_ERROR", putData)
                    setResult(7001, intent)
                    McDLog.error(logTag, "GooglePay component error = ${error.errorMessage}")
                    finish()
                }
            }
            googlePayComponent?.handleActivityResult(resultCode, data)
        } else {
            stopIndicator()
            setResult(6001, null)
            McDLog.error(logTag, "User Cancelled Google Pay")
            finish()
            overridePendingTransition(AccountR.anim.slide_up_bottom, AccountR.anim.slide_down_bottom)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == GOOGLE_PAY_REQUEST_CODE) {
            handleGooglePayResult(resultCode, data)
        }
        // Called for every request code, so results for other requests still reach the base class.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Does the same as the cancel branch of handleGooglePayResult: result 6001, no data,
     * slide-down exit.
     */
    override fun onBackPressed() {
        stopIndicator()
        setResult(6001, null)
        McDLog.error(logTag, "User Cancelled Google Pay")
        finish()
        overridePendingTransition(AccountR.anim.slide_up_bottom, AccountR.anim.slide_down_bottom)
    }

    private fun startIndicator() {
        AppDialogUtilsExtended.startActivityIndicator(this@GooglePayActivity, "", true)
    }

    private fun stopIndicator() {
        // Clears all activity indicators, not only the one this screen started.
        AppDialogUtilsExtended.stopAllActivityIndicators()
    }
}
