package com.ralnotra.app.aet.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import com.ralnotra.app.aet.models.CustomTextModel
import org.json.JSONObject

/**
 * Resolves the texts of the campaign files against the campaign's strings file.
 */
object AETStringFormatter {

    /**
     * The string the strings file holds under the key; null without a key or without that entry.
     */
    @JvmStatic
    fun checkStringsJSON(key: String?, stringsJson: JSONObject?): String? {
        if (key == null || stringsJson == null || !stringsJson.has(key)) {
            return null
        }
        return stringsJson.optString(key)
    }

    /**
     * Joins the runs of a label, each run's text looked up in the strings file (a text without an
     * entry is used as it is), and styles the runs marked "bold" or "italic".
     */
    @JvmStatic
    fun format(textModels: ArrayList<CustomTextModel>?, stringsJson: JSONObject?, context: Context, textSize: Int): SpannableStringBuilder? {
        textModels ?: return null
        val builder = SpannableStringBuilder()
        for (model in textModels) {
            val text = checkStringsJSON(model.text, stringsJson) ?: model.text ?: continue
            val start = builder.length
            builder.append(text)
            val style = when (model.style?.lowercase()) {
                "bold" -> Typeface.BOLD
                "italic" -> Typeface.ITALIC
                else -> null
            }
            if (style != null) {
                builder.setSpan(StyleSpan(style), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return builder
    }
}
