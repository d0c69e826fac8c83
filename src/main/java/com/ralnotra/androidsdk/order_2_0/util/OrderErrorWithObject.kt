/*
 * Pairs an OrderError with a RootStorage payload. Only orderError is public, so outside code reads
 * the payload just through toString. equals compares both fields, and hashCode mixes them with
 * multiplier 31 so that equal instances hash alike.
 */
package com.ralnotra.androidsdk.order_2_0.util

import com.ralnotra.androidsdk.core.network.factory.RootStorage

class OrderErrorWithObject (val orderError: OrderError, private val errorObject: RootStorage) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderErrorWithObject) return false
        if (orderError != other.orderError) return false
        if (errorObject != other.errorObject) return false
        return true
    }

    override fun hashCode(): Int {
        var result = orderError.hashCode()
        result = 31 * result + errorObject.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderErrorWithObject(orderError=$orderError, errorObject=$errorObject)"
    }
}
