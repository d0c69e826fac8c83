/*
 * Turns a CartUpdateResult into a CartErrorWithObject when its result string is anything but "OK".
 * The non-OK string is matched to a CartError constant by name, and the result's
 * validation-failure object is wrapped with it.
 */
package com.ralnotra.androidsdk.order_2_0.util

import com.ralnotra.androidsdk.order_2_0.network.model.CartUpdateResult

class CartErrorHandler {

    companion object

    private fun getCartException(cartUpdateResult: CartUpdateResult): CartErrorWithObject {
        val resultInString = cartUpdateResult.result
        // valueOf throws IllegalArgumentException when the string is not the exact name of a
        // CartError constant.
        val cartError = CartError.valueOf(resultInString)
        if (!CartError.values().contains(cartError)) {
            throw IllegalArgumentException("Invalid cart error: $cartError")
        }
        return CartErrorWithObject(cartError, cartUpdateResult.cartValidationFailureResult)
    }

    /**
     * Returns null for "OK". Any other result is looked up as a CartError name, and the call
     * throws if no constant has that name.
     */
    fun getCartError(cartUpdateResult: CartUpdateResult) : CartErrorWithObject? {
        return when {
            cartUpdateResult.result != "OK" -> getCartException(cartUpdateResult)
            else -> null
        }
    }
}
