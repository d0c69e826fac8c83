/*
 * A no-argument callable that only sets the shared boolean state to false and does nothing else.
 */
package com.ralnotra.orderv2.orderDetailsReceipt.compose

import androidx.compose.runtime.MutableState

class DismissCancelLambda(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
