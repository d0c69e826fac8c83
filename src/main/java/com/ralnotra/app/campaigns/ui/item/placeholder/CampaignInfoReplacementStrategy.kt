/*
 * Replaces every occurrence of the key with the value anywhere in the input, and gives null for a
 * non-null input when the value is null.
 */
package com.ralnotra.app.campaigns.ui.item.placeholder

class CampaignInfoReplacementStrategy(private val key: String, private val value: String?)  : ReplaceStrategy {
    override fun apply(input: String?): String? {
        return if (input != null && value != null) {
            input.replacePlaceholder(key, value)
        } else null
    }

    companion object {
        const val IMAGE_PLACEHOLDER = "[imageUrl]"
        const val VALUE_PLACEHOLDER = "[value]"
    }
}
