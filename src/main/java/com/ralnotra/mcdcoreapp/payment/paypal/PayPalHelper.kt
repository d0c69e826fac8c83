package com.ralnotra.mcdcoreapp.payment.paypal

import com.ralnotra.androidsdk.account.network.model.PaymentWallet
import com.ralnotra.mcdcoreapp.payment.interfaces.PayPalCallback

/**
 * PayPal for the payment screens: PayPal can be offered for a wallet when one of its payment
 * provider components carries a PayPal public key.
 */
class PayPalHelper private constructor() {

    /** Answers the callback at once with whether the wallet has a PayPal public key, and that key. */
    fun processWallet(wallet: PaymentWallet?, callback: PayPalCallback) {
        val key = wallet?.paymentProviders
            ?.flatMap { it.components ?: emptyList() }
            ?.firstOrNull { !it.paypalPublicKey.isNullOrEmpty() }
            ?.paypalPublicKey
        callback.onResult(key != null, key)
    }

    companion object {
        private val instance = PayPalHelper()

        @JvmStatic
        fun getInstance(): PayPalHelper = instance
    }
}
