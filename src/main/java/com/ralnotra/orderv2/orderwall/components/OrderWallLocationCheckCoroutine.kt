/*
 * Checks location services when run: if they are enabled, the restaurant follows the current
 * location; if disabled with no location prompt due, the fallback runs; otherwise nothing happens.
 */
package com.ralnotra.orderv2.orderwall.components

import com.ralnotra.orderv2.orderwall.OrderWallViewModel

internal class OrderWallLocationCheckCoroutine(
    private val model: OrderWallViewModel,
    private val onFallback: () -> Unit,
) {
    suspend fun run() {
        when {
            model.isLocationServicesEnabled() -> model.updateRestaurantToCurrentLocation()
            !model.isLocationServicesEnabled() && !model.shouldShowLocationPrompt() -> onFallback()
            else -> Unit
        }
    }
}
