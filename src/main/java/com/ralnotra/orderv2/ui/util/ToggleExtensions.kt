/*
 * Converts between order channels and a two-position toggle: pickup, eat-in, null and other
 * channels map to left, delivery maps to right, and left always converts back to pickup.
 */
package com.ralnotra.orderv2.ui.util

import com.ralnotra.components.composables.ToggleButtonUI.ToggleState
import com.ralnotra.mcdcoreapp.order.ordersv2.Channel

fun ToggleState.Companion.fromChannel(channel: Channel?) =
    when (channel) {
        Channel.PICKUP, Channel.EATIN -> ToggleState.LEFT
        Channel.DELIVERY -> ToggleState.RIGHT
        else -> ToggleState.LEFT
    }

fun ToggleState.toChannel(): Channel = when (this) {
    ToggleState.LEFT -> Channel.PICKUP
    ToggleState.RIGHT -> Channel.DELIVERY
}
