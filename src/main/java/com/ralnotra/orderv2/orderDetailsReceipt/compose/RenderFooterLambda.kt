/*
 * Renders the cancel confirmation component, wired to the shared show flag and the view model.
 * Confirming sets the flag to false, calls viewModel.resetOrder() and then onCancel, in that
 * order; dismissing only sets the flag to false and leaves the order untouched.
 */
package com.ralnotra.orderv2.orderDetailsReceipt.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.ralnotra.orderv2.orderDetailsReceipt.viewmodel.OrderDetailsReceiptViewModel

class RenderFooterLambda(
    private val showState: MutableState<Boolean>,
    private val viewModel: OrderDetailsReceiptViewModel,
    private val onCancel: () -> Unit
) {
    @Composable
    fun renderFooter(scope: LazyItemScope) {
        // The modifier is left at its default
        CancelConfirmationDialogueComponent(
            onConfirm = {
                showState.value = false
                viewModel.resetOrder()
                onCancel()
            },
            onDismiss = {
                showState.value = false
            }
        )
    }
}
