/*
 * Puts campaign text into TextViews. Non-empty text is shown, and empty text gets the caller's
 * visibility instead. The styled variant also applies the style's foreground color.
 */
package com.ralnotra.app.campaigns.ui

import android.view.View
import android.widget.TextView
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils

object CampaignStyleUtil {

    /**
     * Returns true only when text was shown; for empty text only the visibility changes and the
     * old text stays.
     */
    @JvmStatic
    fun setTextFor(textView: TextView, text: String?, visibilityIfTextEmpty: Int): Boolean {
        if (AppCoreUtils.isEmpty(text)) {
            textView.visibility = visibilityIfTextEmpty
        } else {
            textView.visibility = View.VISIBLE
            textView.text = text
            return true
        }
        return false
    }

    /**
     * The color is set even when the text is empty, and setTextFor's result is ignored.
     */
    @JvmStatic
    fun setTextStyle(textView: TextView, text: String?, style: CampaignStyle, visibilityIfTextEmpty: Int) {
        setTextFor(textView, text, visibilityIfTextEmpty)
        textView.setTextColor(style.foregroundColor())
    }
}
