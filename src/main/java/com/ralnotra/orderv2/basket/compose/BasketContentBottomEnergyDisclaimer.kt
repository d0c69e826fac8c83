package com.ralnotra.orderv2.basket.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ralnotra.orderv2.basket.BasketScreenState
import com.ralnotra.orderv2.basket.EnergyDisclaimerStatus

/**
 * Counterpart of the top disclaimer. It renders only for BOTTOM, so TOP and every other status
 * produce nothing here.
 */
class BasketContentBottomEnergyDisclaimer(private val state: BasketScreenState) : @Composable LazyItemScope.() -> Unit {

    @Composable
    private fun renderBottomEnergyDisclaimer() {
        if (state.energyDisclaimerStatus == EnergyDisclaimerStatus.BOTTOM) {
            CalorieDisclaimer()
        }
    }

    @Composable
    override fun invoke(itemScope: LazyItemScope) = renderBottomEnergyDisclaimer()
}
