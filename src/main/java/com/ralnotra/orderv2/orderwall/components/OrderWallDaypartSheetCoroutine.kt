/*
 * Hides the given modal bottom sheet; run suspends until hide returns.
 */
package com.ralnotra.orderv2.orderwall.components

import androidx.compose.material.ModalBottomSheetState

internal class OrderWallDaypartSheetCoroutine(private val state: ModalBottomSheetState) {
    suspend fun run() {
        state.hide()
    }
}
