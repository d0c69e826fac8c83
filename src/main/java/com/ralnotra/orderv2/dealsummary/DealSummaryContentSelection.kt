/*
 * Renders the deal's choice list, passing labelFor through as the currency formatter so the caller
 * decides how prices are shown.
 */
package com.ralnotra.orderv2.dealsummary

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class DealSummaryContentSelection(
    private val state: DealSummaryState,
    private val labelFor: (Int) -> String,
) {
    @Composable
    fun LazyItemScope.renderSelection() {
        GetChoice(
            uiState = state,
            choices = state.selectionList,
            currencyFormatter = labelFor
        )
    }
}
