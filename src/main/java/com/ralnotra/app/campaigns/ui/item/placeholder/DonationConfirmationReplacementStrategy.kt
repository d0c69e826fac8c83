/*
 * Fills the payout, donation and prize tokens anywhere in the text, in that order. A null value
 * leaves its token untouched, and a null input returns null.
 */
package com.ralnotra.app.campaigns.ui.item.placeholder

class DonationConfirmationReplacementStrategy(private val payout: String?, private val donation: String?, private val prize: String?) : ReplaceStrategy {
    override fun apply(input: String?): String? {
        return input?.let {
            it.replacePlaceholder(PAYOUT_PLACEHOLDER, payout)
                .replacePlaceholder(DONATION_PLACEHOLDER, donation)
                .replacePlaceholder(PRIZE_PLACEHOLDER, prize)
        }
    }

    companion object {
        const val PAYOUT_PLACEHOLDER = "[payout]"
        const val DONATION_PLACEHOLDER = "[donation]"
        const val PRIZE_PLACEHOLDER = "[prize]"
    }

}
