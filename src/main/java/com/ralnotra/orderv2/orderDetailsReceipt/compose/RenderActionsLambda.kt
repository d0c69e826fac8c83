/*
 * Renders the cancel and edit actions from the current screen state, enabling them by enableCancel
 * and enableEdit. Pressing cancel or edit only sets cancelState or editState to true; this class
 * never sets either flag back to false.
 */
package com.ralnotra.orderv2.orderDetailsReceipt.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

import com.ralnotra.orderv2.orderDetailsReceipt.OrderDetailsReceiptScreenState

class RenderActionsLambda(
    private val modifier: Modifier,
    private val cancelState: MutableState<Boolean>,
    private val editState: MutableState<Boolean>,
    private val screenState: State<OrderDetailsReceiptScreenState>
) {
    @Composable
    fun renderActions(scope: LazyItemScope) {
        // Reading through the delegate subscribes this composable to screenState, so it recomposes
        // when the state changes.
        val state by screenState

        CancelEditComponent(
            modifier = modifier,
            cancelEnabled = state.enableCancel,
            editEnabled = state.enableEdit,
            onCancel = {
                cancelState.value = true
            },
            onEdit = {
                editState.value = true
            }
        )
    }
}
