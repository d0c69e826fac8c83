package com.ralnotra.mcdcoreapp.common.util

import android.text.Spanned

/**
 * Turns HTML text from the configuration or the menu (nutrition texts, disclaimers) into styled
 * text; links stay as URL spans.
 */
interface HTMLFormatter {
    fun fromHtml(html: String?): Spanned

    fun htmlFromHtml(html: String?): Spanned
}
