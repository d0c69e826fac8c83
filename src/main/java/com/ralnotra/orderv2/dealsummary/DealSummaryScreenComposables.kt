package com.ralnotra.orderv2.dealsummary

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Each lambda is created once and shared by every use.
 */
object DealSummaryScreenComposables {

    // Box holding the action content with a no-op click handler
    val boxedActionContent: @Composable () -> Unit = {
        Box {
            BackButton({})
        }
    }

    // Single fixed item of the deal summary list
    val listItemContent: @Composable LazyItemScope.() -> Unit = {
        DealDisclaimerText()
    }
}
