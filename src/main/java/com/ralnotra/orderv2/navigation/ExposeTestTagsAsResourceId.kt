package com.ralnotra.orderv2.navigation

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

// Makes Compose test tags visible to UI tests as Android resource ids.
@OptIn(ExperimentalComposeUiApi::class)
private object ExposeTestTagsAsResourceId : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Set on an ancestor's semantics so that descendant test tags are exposed as resource ids.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
