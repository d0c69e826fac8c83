package com.ralnotra.orderv2.basket.compose

import androidx.compose.runtime.Composable
import com.ralnotra.orderv2.basket.BasketScreenState

/**
 * Anchor for the basket tooltip. onClick is passed to RestaurantInfo as closeTooltip, not as a
 * general click handler.
 */
class BasketContentHeader(
    private val state: BasketScreenState,
    private val restaurantName: String,
    private val onClick: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        RestaurantInfo(
            isPickupMode = state.isPickup,
            restaurantName = restaurantName,
            fulfillmentTime = state.fulfillmentMessage,
            closeTooltip = onClick
        )
    }

}
