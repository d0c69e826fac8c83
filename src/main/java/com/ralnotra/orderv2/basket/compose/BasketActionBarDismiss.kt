/*
 * Provides a shared callback that does nothing when invoked.
 */
package com.ralnotra.orderv2.basket.compose

object BasketActionBarDismiss : () -> Unit {
    override fun invoke() {}
}
