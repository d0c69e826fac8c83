package com.ralnotra.mcdcoreapp.payment.venmo

/**
 * Paying with Venmo for the payment screens: whether Venmo can be offered for the customer's wallet.
 *
 * Venmo is an outside payment service (Braintree's Venmo library) that this build does not have, so
 * Venmo is never offered: a listener is told at once that it is not available.
 */
class VenmoHelper private constructor() {

    /** Told whether Venmo can be offered. */
    interface VenmoCallback {
        fun onResult(isAvailable: Boolean)
    }

    fun setListener(callback: VenmoCallback?) {
        callback?.onResult(false)
    }

    companion object {
        private val instance = VenmoHelper()

        @JvmStatic
        fun getInstance(): VenmoHelper = instance
    }
}
