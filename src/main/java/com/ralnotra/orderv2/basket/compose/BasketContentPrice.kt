/*
 * Renders the basket subtotal by passing the amount unchanged to SubtotalComponent.
 */
package com.ralnotra.orderv2.basket.compose

import androidx.compose.runtime.Composable

@Composable
fun renderPrice(subtotal: Double) {
    SubtotalComponent(amount = subtotal)
}
