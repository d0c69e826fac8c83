package com.ralnotra.orderv2.basket.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ralnotra.orderv2.basket.BasketScreenState

class BasketContentFallbackBanner(private val state: BasketScreenState) : @Composable LazyItemScope.() -> Unit {

    @Composable
    private fun renderFallbackBanner() {
        // The delivery disclaimer appears whenever the order is not pickup. In pickup mode nothing
        // is emitted.
        if (!state.isPickup) DeliveryDisclaimer()
    }

    @Composable
    override fun invoke(itemScope: LazyItemScope) = renderFallbackBanner()

}
