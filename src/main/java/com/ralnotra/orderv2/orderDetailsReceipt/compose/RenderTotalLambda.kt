/*
 * Reads the string held by addressState and passes it to DateAndTimeComponent as its dateTime, so
 * the composable recomposes whenever that state changes.
 */
package com.ralnotra.orderv2.orderDetailsReceipt.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue

class RenderTotalLambda(
    private val addressState: State<String>
) {
    @Composable
    fun renderTotal(scope: LazyItemScope) {
        val address by addressState

        // The modifier is left at its default
        DateAndTimeComponent(
            dateTime = address
        )
    }
}
