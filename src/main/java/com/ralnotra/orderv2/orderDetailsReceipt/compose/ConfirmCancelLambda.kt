/*
 * Clears the shared boolean state to false and only then runs onConfirm, so the callback sees the
 * flag already reset.
 */
package com.ralnotra.orderv2.orderDetailsReceipt.compose

import androidx.compose.runtime.MutableState

class ConfirmCancelLambda(
    private val state: MutableState<Boolean>,
    private val onConfirm: () -> Unit
) : () -> Unit {
    override fun invoke() {
        state.value = false
        onConfirm()
    }
}
