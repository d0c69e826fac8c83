/*
 * Substitutes a button text or URL only when the whole input is exactly one of the two tokens; any
 * other input, including text that merely contains a token, comes back unchanged, and null stays
 * null.
 */
package com.ralnotra.app.campaigns.ui.item.placeholder

class CampaignButtonReplacementStrategy(private val buttonText: String?, private val buttonUrl: String?) : ReplaceStrategy {
    override fun apply(input: String?): String? {
        return input?.let {
            when (it) {
                BUTTONTEXT_PLACEHOLDER -> it.replacePlaceholder(BUTTONTEXT_PLACEHOLDER, buttonText)
                BUTTONURL_PLACEHOLDER -> it.replacePlaceholder(BUTTONURL_PLACEHOLDER, buttonUrl)
                else -> it
            }
        }
    }

    companion object {
        const val BUTTONTEXT_PLACEHOLDER = "[prizeButtonText]"
        const val BUTTONURL_PLACEHOLDER = "[prizeUrl]"
    }

}
