/*
 * Shows the calorie disclaimer in the bottom position only when the screen state asks for it
 * there.
 */
package com.ralnotra.orderv2.basket.compose

import androidx.compose.runtime.Composable
import com.ralnotra.orderv2.basket.BasketScreenState
import com.ralnotra.orderv2.basket.EnergyDisclaimerStatus

@Composable
fun renderBottomEnergyDisclaimer(itemState: BasketScreenState) {
    // TOP and any other status draw nothing here, so one disclaimer variant never doubles the
    // other.
    if (itemState.energyDisclaimerStatus == EnergyDisclaimerStatus.BOTTOM) {
        CalorieDisclaimer()
    }
}
