/*
 * Resolves the three headline tokens only when the entire input equals one token exactly; any
 * other input is returned unchanged.
 */
package com.ralnotra.app.campaigns.ui.item.placeholder

class CampaignHeadlineReplacementStrategy(private val headline: String?, private val afterHeadline: String, private val beforeHeadline: String) : ReplaceStrategy {
    override fun apply(input: String?): String? {
        return input?.let {
            when (it) {
                // A null headline leaves "[headline]" in place, while the before and after texts
                // are non-null and always substitute, even when they are empty strings.
                HEADLINE_PLACEHOLDER -> it.replacePlaceholder(HEADLINE_PLACEHOLDER, headline)
                AFTER_HEADLINE_PLACEHOLDER -> it.replacePlaceholder(AFTER_HEADLINE_PLACEHOLDER, afterHeadline)
                BEFORE_HEADLINE_PLACEHOLDER -> it.replacePlaceholder(BEFORE_HEADLINE_PLACEHOLDER, beforeHeadline)
                else -> it
            }
        }
    }

    companion object {
        const val HEADLINE_PLACEHOLDER = "[headline]"
        const val AFTER_HEADLINE_PLACEHOLDER = "[afterHeadline]"
        const val BEFORE_HEADLINE_PLACEHOLDER = "[beforeHeadline]"
    }


}
