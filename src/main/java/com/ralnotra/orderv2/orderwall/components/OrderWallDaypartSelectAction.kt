/*
 * Handles a daypart pick by hiding the bottom sheet in the given scope and storing the choice on
 * the view model.
 */
package com.ralnotra.orderv2.orderwall.components

import androidx.compose.material.ModalBottomSheetState

import com.ralnotra.orderv2.orderwall.OrderWallViewModel
import com.ralnotra.orderv2.orderwall.models.OrderwallDaypartItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OrderWallDaypartSelectAction(
    private val scope: CoroutineScope,
    private val model: OrderWallViewModel,
    private val state: ModalBottomSheetState,
) {
    fun onDaypartSelected(it: OrderwallDaypartItem) {
        // launch does not wait, so the choice is stored before hiding finishes.
        scope.launch { OrderWallDaypartSheetCoroutine(state).run() }
        model.setSelectedDayPart(it)
    }
}
