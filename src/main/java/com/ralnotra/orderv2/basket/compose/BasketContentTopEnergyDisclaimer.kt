package com.ralnotra.orderv2.basket.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ralnotra.orderv2.basket.BasketScreenState
import com.ralnotra.orderv2.basket.EnergyDisclaimerStatus

/**
 * Shows the calorie disclaimer only when the status is TOP. Because the bottom variant needs
 * BOTTOM, the disclaimer appears at most once.
 */
class BasketContentTopEnergyDisclaimer(private val state: BasketScreenState) : @Composable LazyItemScope.() -> Unit {

    @Composable
    private fun renderTopEnergyDisclaimer() {
        if (state.energyDisclaimerStatus == EnergyDisclaimerStatus.TOP) {
            CalorieDisclaimer()
        }
    }

    @Composable
    override fun invoke(itemScope: LazyItemScope) = renderTopEnergyDisclaimer()
}
