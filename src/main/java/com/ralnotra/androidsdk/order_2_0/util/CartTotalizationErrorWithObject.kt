/*
 * Holds a CartTotalizationError together with the RootStorage payload taken from a totalization
 * result, and gives the pair value semantics. Two instances are equal only when both the constant
 * and the payload match, using RootStorage's own equals, and hashCode combines the same two
 * fields.
 */
package com.ralnotra.androidsdk.order_2_0.util

import com.ralnotra.androidsdk.core.network.factory.RootStorage

internal class CartTotalizationErrorWithObject(private val cartTotalizationError: CartTotalizationError, private val errorObject: RootStorage) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartTotalizationErrorWithObject) return false
        if (cartTotalizationError != other.cartTotalizationError) return false
        if (errorObject != other.errorObject) return false
        return true
    }

    override fun hashCode(): Int {
        var result = cartTotalizationError.hashCode()
        result = 31 * result + errorObject.hashCode()
        return result
    }

    override fun toString(): String {
        return "CartTotalizationErrorWithObject(cartTotalizationError=$cartTotalizationError, errorObject=$errorObject)"
    }


}
