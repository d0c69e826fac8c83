package com.ralnotra.app.campaigns.ui.item.placeholder

import com.ralnotra.app.util.CampaignUtils

/**
 * This strategy replaces the email placeholder in a string with the user's email address.
 */
class EmailReplacementStrategy : ReplaceStrategy {
    companion object {
        const val EMAIL_PLACEHOLDER = "[emailAddress]"
    }

    override fun apply(input: String?): String? {
        // A null input, or one without the placeholder, comes back unchanged; otherwise every
        // occurrence is replaced.
        return if (input?.contains(EMAIL_PLACEHOLDER) == true) {
            input.replace(EMAIL_PLACEHOLDER, CampaignUtils.getUserEmailAddress()!!)
        } else {
            input
        }
    }
}
