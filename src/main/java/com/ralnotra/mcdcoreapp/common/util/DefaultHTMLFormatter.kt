package com.ralnotra.mcdcoreapp.common.util

import android.text.Html
import android.text.Spanned

/**
 * HTMLFormatter over Android's Html (legacy mode: block elements are separated by blank lines);
 * null text gives empty text.
 */
class DefaultHTMLFormatter : HTMLFormatter {

    override fun fromHtml(html: String?): Spanned = Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY)

    override fun htmlFromHtml(html: String?): Spanned = fromHtml(html)
}
