/*
 * Renders the basket header by passing the pickup flag and fulfillment message from the screen
 * state, plus the caller's text and callbacks, to RestaurantInfo.
 */
package com.ralnotra.orderv2.basket.compose

import androidx.compose.runtime.Composable
import com.ralnotra.orderv2.basket.BasketScreenState

@Composable
fun BasketContentHeader(
    state: BasketScreenState,
    restaurantName: String,
    onClick: () -> Unit,
    onChangeTextClick: () -> Unit
) {
    // The restaurantName argument goes in as restaurantAddress, and onClick becomes the
    // fulfillment click handler.
    RestaurantInfo(
        isPickup = state.isPickup,
        restaurantAddress = restaurantName,
        fulfillmentMessage = state.fulfillmentMessage,
        onFulfillmentClick = onClick,
        onChangeTextClick = onChangeTextClick
    )
}
