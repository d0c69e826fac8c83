package com.ralnotra.app.campaigns.data

import android.graphics.Color
import java.io.Serializable

/**
 * The colours of a campaign, a page or an item: background, accent, card accent and button, each
 * with the mode (light or dark) its content is drawn in. A style may name a shared style of the
 * campaign ("reference") whose values fill the ones it leaves unset.
 */
class CampaignStyle : Serializable {

    @Suppress("EnumEntryName")
    enum class Mode {
        light,
        dark
    }

    var reference: String? = null
    var backgroundColor: String? = null
    var backgroundMode: Mode? = null
    var accentColor: String? = null
    var accentFadeColor: String? = null
    var accentMode: Mode? = null
    var cardAccentColor: String? = null
    var cardAccentFadeColor: String? = null
    var cardAccentMode: Mode? = null
    var backgroundButtonColor: String? = null
    var backgroundButtonFadeColor: String? = null
    var backgroundButtonMode: Mode? = null

    /**
     * The colours the page footer is drawn in, as colour values: its background is this style's
     * background colour, white when the style sets none.
     */
    fun footerStyle(): Colors =
        Colors(if (backgroundColor != null) Color.parseColor(backgroundColor) else Color.WHITE)

    class Colors(val backgroundColor: Int)

    /**
     * The colour text is drawn in: white on a dark background, black otherwise.
     */
    fun foregroundColor(): Int = if (backgroundMode == Mode.dark) Color.WHITE else Color.BLACK

    companion object {
        /**
         * The campaign-wide style when the campaign names none: every value unset.
         */
        @JvmField
        val Default = CampaignStyle()

        @JvmStatic
        fun <T> pickNonNull(first: T?, second: T?): T? {
            return first ?: second
        }

        /**
         * A new style with each value of [style], or of [fallback] where [style] leaves it unset.
         */
        @JvmStatic
        fun mergeValues(style: CampaignStyle?, fallback: CampaignStyle?): CampaignStyle {
            val merged = CampaignStyle()
            merged.reference = pickNonNull(style?.reference, fallback?.reference)
            merged.backgroundColor = pickNonNull(style?.backgroundColor, fallback?.backgroundColor)
            merged.backgroundMode = pickNonNull(style?.backgroundMode, fallback?.backgroundMode)
            merged.accentColor = pickNonNull(style?.accentColor, fallback?.accentColor)
            merged.accentFadeColor = pickNonNull(style?.accentFadeColor, fallback?.accentFadeColor)
            merged.accentMode = pickNonNull(style?.accentMode, fallback?.accentMode)
            merged.cardAccentColor = pickNonNull(style?.cardAccentColor, fallback?.cardAccentColor)
            merged.cardAccentFadeColor = pickNonNull(style?.cardAccentFadeColor, fallback?.cardAccentFadeColor)
            merged.cardAccentMode = pickNonNull(style?.cardAccentMode, fallback?.cardAccentMode)
            merged.backgroundButtonColor = pickNonNull(style?.backgroundButtonColor, fallback?.backgroundButtonColor)
            merged.backgroundButtonFadeColor = pickNonNull(style?.backgroundButtonFadeColor, fallback?.backgroundButtonFadeColor)
            merged.backgroundButtonMode = pickNonNull(style?.backgroundButtonMode, fallback?.backgroundButtonMode)
            return merged
        }
    }
}
