package com.ralnotra.androidsdk.order_2_0.util

/**
 * Keeps which idempotency key an order was placed with.
 */
interface IdempotencyDB<T> {
    fun saveIdempotencyMap(idempotencyMap: T)
}
