package com.ralnotra.orderv2.basket.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Subtotal row. The raw Double is passed to SubtotalComponent without any formatting here.
 */
class BasketContentPrice(private val price: Double) : @Composable LazyItemScope.() -> Unit {

    @Composable
    private fun renderPrice() {
        SubtotalComponent(price = price)
    }

    @Composable
    override fun invoke(itemScope: LazyItemScope) = renderPrice()

}
