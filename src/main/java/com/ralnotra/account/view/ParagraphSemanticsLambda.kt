/*
 * Attaches a test tag to a paragraph so UI tests can find it by the item's resource id.
 */
package com.ralnotra.account.view

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.ralnotra.account.viewmodels.model.TextDisplayItem

internal class ParagraphSemanticsLambda(
    private val item: TextDisplayItem
) : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * testTagsAsResourceId is an experimental Compose UI API, so this opt-in is needed for the
     * code to compile.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Exposes the item's resource id as the view's resource id.
        semantics.testTagsAsResourceId = true
        semantics.testTag = item.resourceId
    }
}
