/*
 * A function object that forwards every invocation to the wrapped click callback.
 */
package com.ralnotra.orderv2.orderwall.components

internal class LocationHeaderItemClick(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
