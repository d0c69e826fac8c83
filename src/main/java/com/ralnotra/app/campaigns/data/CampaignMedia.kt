/*
 * Abstract media page item read by Gson, carrying a URL, optional default URLs, size and playback
 * flags. The url getter leaves the stored value as read and swaps a placeholder for its entry
 * under the "[imageUrl]" key each time it is read. Unknown is a singleton fallback with layout 0.
 */
package com.ralnotra.app.campaigns.data

import com.google.gson.annotations.SerializedName
import com.ralnotra.app.campaigns.ui.item.placeholder.CampaignImageReplacementStrategy

abstract class CampaignMedia(type: CampaignPageItemType) : CampaignPageItem(type) {

    @SerializedName("defaultUrls")
    open var defaultUrls: List<String>? = null

    open var height: Int = 0

    open var showConfetti: Boolean = false

    // A bracketed placeholder is resolved from the item's replacement values
    @SerializedName(
        value = "url",
        alternate = ["defaultUrl"]
    )
    open var url: String? = null
        get() {
            // Substitution runs on every read, so a later change to replacementKeyValue changes
            // the returned URL.
            val current = field
            return if (current != null && isPlaceholder(current)) {
                CampaignImageReplacementStrategy(
                    "[imageUrl]",
                    replacementKeyValue["[imageUrl]"]
                ).apply(current)
            } else {
                current
            }
        }

    open var width: Int = 0

    open var loopVideo: Boolean = true

    // A placeholder is text wrapped in square brackets
    private fun isPlaceholder(s: String): Boolean {
        return when {
            // Handling empty first keeps first() and last() from throwing; "[x]" and "[]" match,
            // while "a[x]" does not.
            s.isEmpty() -> false
            s.first() == '[' && s.last() == ']' -> true
            else -> false
        }
    }

    /**
     * Shared object used when a media item has no usable concrete type.
     */
    object Unknown :
        CampaignMedia(CampaignPageItemType.unknown) {

        override val layout: Int
            get() = 0

    }
}
