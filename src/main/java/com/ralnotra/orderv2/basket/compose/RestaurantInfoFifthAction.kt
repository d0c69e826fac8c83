/*
 * Wraps a no-argument callback so that invoking this object runs it.
 */
package com.ralnotra.orderv2.basket.compose

internal class RestaurantInfoFifthAction(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
