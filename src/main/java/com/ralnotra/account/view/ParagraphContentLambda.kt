package com.ralnotra.account.view

import android.content.res.Resources
import androidx.compose.runtime.Composer
import com.ralnotra.account.viewmodels.model.TextDisplayItem

/**
 * Restart lambda for Paragraph; the captured resources and item are reused on every restart, and
 * p2 is ignored.
 */
internal class ParagraphContentLambda(
    private val resources: Resources,
    private val item: TextDisplayItem,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // Restarts the paragraph with its original flags, forced to recompose.
        Paragraph(resources, item, p1, changed or 1)
    }
}
