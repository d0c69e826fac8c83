package com.ralnotra.account.view

import android.content.res.Resources
import androidx.compose.runtime.Composer
import com.ralnotra.account.viewmodels.model.TextDisplayItem

/**
 * Restart lambda for Paragraph; the captured resources and item are reused on every restart, and
 * the passed-in changed flags are ignored.
 */
internal class ParagraphContentLambda(
    private val resources: Resources,
    private val item: TextDisplayItem,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, ignoredChanged: Int) {
        // Restarts the paragraph with its original flags, forced to recompose.
        Paragraph(resources, item, composer, changed or 1)
    }
}
