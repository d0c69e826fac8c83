package com.ralnotra.oneappdelivery.util

import android.util.Base64
import android.webkit.JavascriptInterface
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

/**
 * Receives the address entered in the WebView page through a JavaScript bridge.
 */
class WebAppInterface(private val mUberAddressCallback: UberAddressCallback) {

    interface UberAddressCallback {
        fun onAddressReceivedFromWebview(address: String?)
    }

    /**
     * The JavaScript returns an encoded string, we need to decode it using Base64
     * @param address Encoded string
     * @return decoded address
     */
    private fun decodeAddress(address: String): String? {
        var decodedAddress: String? = null
        try {
            // Malformed Base64 throws IllegalArgumentException. It is recorded, and the callback
            // then gets null.
            val data = Base64.decode(address, Base64.DEFAULT)
            decodedAddress = String(data)
        } catch (illegalArgumentException: IllegalArgumentException) {
            PerfAnalyticsInteractor.getInstance().recordException(illegalArgumentException, null)
        }
        return decodedAddress
    }

    /**
     * Called from JS, when user finishes entering Uber Address
     */
    @JavascriptInterface
    fun userDidFinishEnteringAddress(address: String) {
        // Called on the WebView's JavaScript thread, not the UI thread.
        mUberAddressCallback.onAddressReceivedFromWebview(decodeAddress(address))
    }
}
