package com.ralnotra.mcdcoreapp.payment.interfaces

/**
 * Told by PayPalHelper whether PayPal can be offered for a wallet, with the PayPal public key
 * found for it (null when none).
 */
interface PayPalCallback {
    fun onResult(isAvailable: Boolean, payPalPublicKey: String?)
}
