package com.ralnotra.order.util

import com.ralnotra.androidsdk.ordering.network.model.basket.Cart

/**
 * Reads the answer of a check-in: the error code a checked-out cart carries, and whether a code is one
 * of a list of payment error codes.
 */
object CheckInFlowHelper {

    /**
     * The code of the restaurant's answer that the cart carries.
     */
    @JvmStatic
    fun getErrorCode(response: Cart): Int = response.resultCode

    @JvmStatic
    fun isPaymentFailureErrorCodes(errorCode: Int, errorCodes: IntArray?): Boolean =
        errorCodes != null && errorCodes.contains(errorCode)
}
