/*
 * Reads the screen state and the date-time string, then passes the order status display text and
 * that string to AddressComponent.
 */
package com.ralnotra.orderv2.orderDetailsReceipt.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue

import com.ralnotra.orderv2.orderDetailsReceipt.OrderDetailsReceiptScreenState

class RenderDisplayTextLambda(
    private val screenState: State<OrderDetailsReceiptScreenState>,
    private val dateTimeState: State<String>
) {
    @Composable
    fun renderDisplayText(scope: LazyItemScope) {
        // These delegated reads make the composable recompose when either state changes.
        val state by screenState
        val date by dateTimeState

        AddressComponent(
            state.orderReceiptStatus.displayText,
            date
        )
    }
}
