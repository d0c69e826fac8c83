/*
 * Wraps a click callback in a function object that runs it each time it is invoked.
 */
package com.ralnotra.orderv2.basket.compose

class BasketActionBarClose(private val onClick: () -> Unit) : () -> Unit {

    override fun invoke() {
        onClick()
    }
}
