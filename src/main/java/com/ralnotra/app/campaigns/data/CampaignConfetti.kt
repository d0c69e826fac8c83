/*
 * Holds confetti settings, a birth rate and a list of color strings, plus static helpers that pick
 * which settings apply and turn them into color ints. from() first walks up a page item's parent
 * chain and asks each Confettiable item for its config, then falls back to the page, then the
 * campaign, then the shared DEFAULT. getColorArray parses the chosen color strings, or uses the
 * style's two accent colors when none are set.
 */
package com.ralnotra.app.campaigns.data

import android.graphics.Color
import com.ralnotra.app.campaigns.ui.confetti.Confettiable
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import java.io.Serializable
import java.util.Collections

open class CampaignConfetti : Serializable {
    private var birthRate: Float? = null

    /**
     * Starts as an empty list, but of() can set it to null; getColorArray treats null and empty
     * the same way.
     */
    private var colors: List<String>? = Collections.emptyList()

    companion object {
        @JvmField
        var DEFAULT = CampaignConfetti()

        @JvmStatic
        fun getColorArray(confetti: CampaignConfetti?, defaultStyle: CampaignStyle): Array<Int> {
            val colors = ArrayList<Int>()
            val confettiColors = confetti?.colors
            if (confettiColors != null && confettiColors.isNotEmpty()) {
                for (i in confettiColors.indices) {
                    try {
                        // A string that fails to parse is recorded and skipped, so the result can
                        // be shorter than the list, or empty if every entry fails; the accent
                        // fallback is not used then.
                        colors.add(Color.parseColor(confettiColors[i]))
                    } catch (e: IllegalArgumentException) {
                        PerfAnalyticsInteractor.getInstance().recordError(e, null)
                    }
                }
            } else {
                // No colors configured: fall back to the style's accent colors
                colors.add(Color.parseColor(defaultStyle.accentColor))
                colors.add(Color.parseColor(defaultStyle.accentFadeColor))
            }

            return colors.toTypedArray()
        }

        @JvmStatic
        fun from(pageItem: CampaignPageItem): CampaignConfetti {
            return from(null, null, pageItem)
        }

        @JvmStatic
        fun from(campaign: CampaignData?, page: CampaignPage?): CampaignConfetti {
            return from(campaign, page, null)
        }

        /**
         * Nearest confetti config up the item's parent chain, then the page's, then the campaign's, else [DEFAULT].
         */
        @JvmStatic
        fun from(campaign: CampaignData?, page: CampaignPage?, pageItem: CampaignPageItem?): CampaignConfetti {
            var item = pageItem
            var confetti: CampaignConfetti? = null

            while (item != null) {
                if (item is Confettiable) {
                    val confettiProvider = item as Confettiable
                    confetti = confettiProvider.getConfettiConfig()
                    // Stops at the first non-null config; a Confettiable item that returns null
                    // lets the walk go on to its parent.
                    if (confetti != null) break
                }

                item = item.parent
            }

            if (confetti == null && page != null) {
                confetti = page.confetti
            }

            if (confetti == null && campaign != null) {
                confetti = campaign.confetti
            }

            // Callers receive the shared DEFAULT instance itself, not a new object.
            if (confetti == null) confetti = DEFAULT

            return confetti
        }

        @JvmStatic
        fun of(confettiColors: List<String>?): CampaignConfetti {
            val confetti = CampaignConfetti()
            // Stores the given list reference as is, including null.
            confetti.colors = confettiColors
            return confetti
        }

        @JvmStatic
        fun getBirthRate(confetti: CampaignConfetti?): Float {
            // Yields 1.0f when the config is null or its birthRate was never set.
            return confetti?.birthRate ?: 1.0f
        }
    }
}
