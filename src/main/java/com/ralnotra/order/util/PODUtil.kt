/*
 * Decides whether a cart response or an exception carries a given error code.
 */
package com.ralnotra.order.util

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart

object PODUtil {
    @JvmField
    val TAG: String = this.javaClass.canonicalName

    @JvmStatic
    fun isSameEcpCode(response: Cart?,
                              exception: McDException?,
                              ecpCode: Int): Boolean {
        // Returns true if either source matches, checking the cart first through
        // CheckInFlowHelper.getErrorCode. When both inputs are null the result is false.
        var isSameEcpCode = false
        if (response != null) {
            if (CheckInFlowHelper.getErrorCode(response) == ecpCode) {
                isSameEcpCode = true
            }
        }
        // The exception is still checked when the cart's error code does not match
        if (!isSameEcpCode && exception != null) {
            if (exception.getErrorCode() == ecpCode) {
                isSameEcpCode = true
            }
        }
        return isSameEcpCode
    }
}
