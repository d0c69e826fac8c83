/*
 * Renders the loyalty header row of the deal summary list from the shared state, passing its
 * title, image and header text to RewardSummaryHeader.
 */
package com.ralnotra.orderv2.dealsummary

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class DealSummaryContentHeader(
    private val state: DealSummaryState,
    private val modifier: Modifier,
) {
    @Composable
    fun LazyItemScope.renderHeader() {
        // Nothing is drawn while loyaltyHeader is null, which is its value in the ViewModel's
        // initial state.
        state.loyaltyHeader?.let { loyaltyHeader ->
            RewardSummaryHeader(
                modifier = modifier,
                RewardTitle = state.title,
                loyaltyHeader = loyaltyHeader,
                iconRes = state.image
            )
        }
    }
}
