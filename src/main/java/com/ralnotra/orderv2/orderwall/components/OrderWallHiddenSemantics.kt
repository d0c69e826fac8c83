/*
 * Turns on testTagsAsResourceId for a semantics receiver, so test tags in that subtree show up as
 * resource ids to UI Automator.
 */
package com.ralnotra.orderv2.orderwall.components

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object OrderWallHiddenSemantics {
    @OptIn(ExperimentalComposeUiApi::class)
    fun applySemantics(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
