/*
 * A single shared no-argument function that does nothing when invoked.
 */
package com.ralnotra.orderv2.basket.compose

internal object RestaurantInfoFirstNoOp : () -> Unit {
    override fun invoke() {}
}
