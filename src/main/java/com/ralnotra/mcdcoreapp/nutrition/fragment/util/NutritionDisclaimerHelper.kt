package com.ralnotra.mcdcoreapp.nutrition.fragment.util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager

/**
 * Whether and where the screens ("product_list_page", "order_details_page", "order_pages") show the
 * nutrition disclaimer, and the disclaimer's text with its bold words and its link.
 */
object NutritionDisclaimerHelper {

    private const val PLACEMENT_TOP = "top"

    /** The nutrition disclaimer is shown at all (the configuration's disclaimer switch). */
    @JvmStatic
    fun isNutritionDisclaimerEnabled(): Boolean =
        AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.isNutritionDisclaimerFooterEnabled")

    /** Where the screen shows the disclaimer ("top" or "bottom"); null where the configuration places none. */
    @JvmStatic
    fun getNutritionDisclaimerPlacement(screen: String): String? =
        AppConfigurationManager.getConfiguration().getStringForKey("user_interface.nutritionDisclaimer.$screen")

    /** The disclaimer is on and the screen has a place for it. */
    @JvmStatic
    fun isNutritionDisclaimerEnabledForScreen(screen: String): Boolean =
        isNutritionDisclaimerEnabled() && !getNutritionDisclaimerPlacement(screen).isNullOrEmpty()

    @JvmStatic
    fun isNutritionDisclaimerAtTop(screen: String): Boolean =
        PLACEMENT_TOP.equals(getNutritionDisclaimerPlacement(screen), ignoreCase = true)

    /** The text with every occurrence of the given words in bold; null without a text. */
    @JvmStatic
    fun getBoldSpannedString(text: String?, vararg boldTexts: String?): SpannableString? {
        if (text == null) return null
        val spannable = SpannableString(text)
        for (bold in boldTexts) {
            forEachOccurrence(text, bold) { start, end ->
                spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }

    /** As getBoldSpannedString with two bold words; a tap on the link words runs onClick. */
    @JvmStatic
    fun getBoldAndClickableSpannedString(
        text: String?,
        firstBoldText: String?,
        secondBoldText: String?,
        linkText: String?,
        onClick: () -> Unit
    ): SpannableString? {
        val spannable = getBoldSpannedString(text, firstBoldText, secondBoldText) ?: return null
        forEachOccurrence(text!!, linkText) { start, end ->
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick()
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    private fun forEachOccurrence(text: String, part: String?, action: (Int, Int) -> Unit) {
        if (part.isNullOrEmpty()) return
        var start = text.indexOf(part)
        while (start >= 0) {
            action(start, start + part.length)
            start = text.indexOf(part, start + part.length)
        }
    }
}
