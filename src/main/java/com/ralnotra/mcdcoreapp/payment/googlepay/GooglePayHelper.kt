package com.ralnotra.mcdcoreapp.payment.googlepay

import android.content.Context
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.googlepay.GooglePayConfiguration
import com.ralnotra.androidsdk.account.network.model.PaymentWallet
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

/**
 * Paying with Google Pay: whether the guest prefers it and whether it pays this order, and the
 * checks whether Google Pay can pay with the guest's wallet.
 *
 * Google Pay is an outside payment service that this build does not have (its library is not
 * served), so every check answers that Google Pay is not available, and no order is paid with it.
 */
class GooglePayHelper private constructor() {

    /**
     * The answer of a check: whether Google Pay can pay, with the payment method and the
     * configuration that the Google Pay component is then created with.
     */
    interface GooglePayCallback {
        fun onResult(
            isAvailable: Boolean,
            paymentMethod: PaymentMethod?,
            googlePayConfiguration: GooglePayConfiguration?
        )
    }

    private var googlePayReady = false

    /**
     * The guest's stored choice of Google Pay on the payment methods screen.
     */
    fun isGooglePayPreferred(): Boolean {
        return DataSourceHelper.getLocalCacheManagerDataSource()
            .getBoolean(PREFERRED_KEY, false)
    }

    /**
     * Google Pay pays the order: the guest prefers it and the last check found Google Pay ready.
     */
    fun isGooglePaySelected(): Boolean {
        return googlePayReady && isGooglePayPreferred()
    }

    /**
     * Whether Google Pay can pay with the wallet, before the Google Pay screen starts.
     */
    fun checkGooglePayAvailability(
        paymentWallet: PaymentWallet?,
        context: Context,
        fromPaymentMethods: Boolean,
        callback: GooglePayCallback
    ) {
        check(callback)
    }

    /**
     * Whether Google Pay is ready to pay, when the review screen offers it by default.
     */
    fun checkIsReadyToPay(
        paymentWallet: PaymentWallet?,
        context: Context,
        fromPaymentMethods: Boolean,
        callback: GooglePayCallback
    ) {
        check(callback)
    }

    /**
     * Hands the guest's wallet over to find whether the payment methods screen offers Google Pay.
     */
    fun submitWallet(
        paymentWallet: PaymentWallet?,
        context: Context,
        fromPaymentMethods: Boolean,
        callback: GooglePayCallback
    ) {
        check(callback)
    }

    private fun check(callback: GooglePayCallback) {
        // Google Pay is not part of this build: it is never ready.
        googlePayReady = false
        callback.onResult(false, null, null)
    }

    companion object {
        private const val PREFERRED_KEY = "isGooglePayPreferredPaymentMethod"
        private val instance = GooglePayHelper()

        @JvmStatic
        fun getInstance(): GooglePayHelper = instance

        @JvmStatic
        fun getGooglePayHelper(): GooglePayHelper = instance
    }
}
