/*
 * Wraps DealSummaryContent so the scaffold padding is supplied at render time, while labelFor,
 * modifier and state are fixed at construction.
 */
package com.ralnotra.orderv2.dealsummary

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class DealSummaryScreenContent(
    private val labelFor: (Int) -> String,
    private val modifier: Modifier,
    private val state: DealSummaryState,
    ) {

    @Composable
    fun renderContent(paddingValues: PaddingValues) {
        // The arguments are positional, so their order must match DealSummaryContent's parameters.
        DealSummaryContent(
            labelFor,
            modifier,
            paddingValues,
            state
        )
    }
}
