/*
 * Shows the sugar disclaimer only when the showSugarDisclaimer flag in the screen state is set.
 */
package com.ralnotra.orderv2.basket.compose

import androidx.compose.runtime.Composable
import com.ralnotra.orderv2.basket.BasketScreenState

@Composable
fun renderOptionalBanner(itemState: BasketScreenState) {
    if (itemState.showSugarDisclaimer) SugarDisclaimer()
}
