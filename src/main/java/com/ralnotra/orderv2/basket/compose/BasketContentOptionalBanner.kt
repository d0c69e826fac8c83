package com.ralnotra.orderv2.basket.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ralnotra.orderv2.basket.BasketScreenState

class BasketContentOptionalBanner(private val state: BasketScreenState) : @Composable LazyItemScope.() -> Unit {

    @Composable
    private fun renderOptionalBanner() {
        // When showSugarDisclaimer is false, nothing is emitted and the lazy item stays empty.
        if (state.showSugarDisclaimer) SugarDisclaimer()
    }

    @Composable
    override fun invoke(itemScope: LazyItemScope) = renderOptionalBanner()

}
