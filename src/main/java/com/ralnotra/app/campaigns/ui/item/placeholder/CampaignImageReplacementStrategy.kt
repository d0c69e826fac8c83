/*
 * Replaces every occurrence of the given key with the value, but returns null rather than the
 * input whenever the value is null.
 */
package com.ralnotra.app.campaigns.ui.item.placeholder

class CampaignImageReplacementStrategy(private val key: String, private val value: String?) : ReplaceStrategy {
    override fun apply(input: String?): String? {
        return if (input != null && value != null) {
            input.replacePlaceholder(key, value)
        } else null
    }

    companion object {
        const val IMAGE_PLACEHOLDER = "[imageUrl]"
    }

}
