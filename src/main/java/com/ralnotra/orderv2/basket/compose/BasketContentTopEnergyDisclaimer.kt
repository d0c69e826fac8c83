/*
 * Shows the calorie disclaimer in the top position only when the screen state's disclaimer status
 * is TOP.
 */
package com.ralnotra.orderv2.basket.compose

import androidx.compose.runtime.Composable
import com.ralnotra.orderv2.basket.BasketScreenState
import com.ralnotra.orderv2.basket.EnergyDisclaimerStatus

@Composable
fun renderTopEnergyDisclaimer(itemState: BasketScreenState) {
    // BOTTOM and any other status draw nothing here.
    if (itemState.energyDisclaimerStatus == EnergyDisclaimerStatus.TOP) {
        CalorieDisclaimer()
    }
}
