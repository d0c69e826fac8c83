/*
 * Shows the delivery disclaimer for any basket that is not for pickup. Pickup baskets show
 * nothing.
 */
package com.ralnotra.orderv2.basket.compose

import androidx.compose.runtime.Composable
import com.ralnotra.orderv2.basket.BasketScreenState

@Composable
fun renderFallbackBanner(itemState: BasketScreenState) {
    if (!itemState.isPickup) DeliveryDisclaimer()
}
