/*
 * Lazy-list item content that draws EVMSelectionsHeader for the model and price value, both fixed
 * when the object is built.
 */
package com.ralnotra.orderv2.evm

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class SelectionContentTopSelectionsHeaderLambda(
    private val model: EVMViewModel,
    private val priceValue: Long
) {
    @Composable
    fun Content(scope: LazyItemScope) {
        EVMSelectionsHeader(model, priceValue)
    }
}
