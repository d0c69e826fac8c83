/*
 * Renders the deal summary header from the state's title, image and expiry message.
 */
package com.ralnotra.orderv2.dealsummary

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class DealSummaryContentSummary(
    private val modifier: Modifier,
    private val state: DealSummaryState,
) {
    @Composable
    fun LazyItemScope.renderSummary() {
        // The subtitle can be null, because expireMessage defaults to null and the ViewModel
        // starts with null.
        DealSummaryHeader(
            modifier = modifier,
            title = state.title,
            image = state.image,
            subtitle = state.expireMessage
        )
    }
}
