/*
 * Pairs a CartError with the RootStorage object describing the failure. Two instances are equal
 * only when both the error and the object are equal, and hashCode is built from both values to
 * match.
 */
package com.ralnotra.androidsdk.order_2_0.util

import com.ralnotra.androidsdk.core.network.factory.RootStorage

class CartErrorWithObject(val cartError: CartError, private val errorObject: RootStorage) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartErrorWithObject) return false
        if (cartError != other.cartError) return false
        if (errorObject != other.errorObject) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the two hashes as 31 times the error's hash plus the object's hash, so objects
        // that are equal also get the same hash.
        return cartError.hashCode() * 31 + errorObject.hashCode()
    }

    override fun toString(): String {
        return "CartErrorWithObject(cartError=$cartError, errorObject=$errorObject)"
    }
}
