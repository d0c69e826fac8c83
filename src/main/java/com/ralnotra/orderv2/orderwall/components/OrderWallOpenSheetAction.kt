/*
 * Opens a bottom sheet from a plain callback; invoke launches show in the given scope and returns
 * at once.
 */
package com.ralnotra.orderv2.orderwall.components

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OrderWallOpenSheetAction(
    private val scope: CoroutineScope,
    private val state: ModalBottomSheetState,
) {
    operator fun invoke() {
        scope.launch { OrderWallShowSheetCoroutine(state).run() }
    }
}
