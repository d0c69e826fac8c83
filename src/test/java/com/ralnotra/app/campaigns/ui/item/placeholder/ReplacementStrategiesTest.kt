package com.ralnotra.app.campaigns.ui.item.placeholder

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * Campaign texts carry placeholders that the page fills from the server's answer: the donation
 * confirmation fills them anywhere in a text, the button and headline strategies only a text that
 * is the placeholder alone, and an image or info value that is missing drops the text.
 */
class ReplacementStrategiesTest {

    @Test
    fun placeholdersAreFilledByTheirRules() {
        val donation: ReplaceStrategy = DonationConfirmationReplacementStrategy("5 EUR", "2 EUR", null)
        assertEquals("You won 5 EUR and gave 2 EUR for [prize]",
            donation.apply("You won [payout] and gave [donation] for [prize]"))

        val button: ReplaceStrategy = CampaignButtonReplacementStrategy("Claim", "https://example.test/p")
        assertEquals("Claim", button.apply("[prizeButtonText]"))
        assertEquals("[prizeButtonText] now", button.apply("[prizeButtonText] now"))

        val headline: ReplaceStrategy = CampaignHeadlineReplacementStrategy("Winner!", "after", "before")
        assertEquals("before", headline.apply("[beforeHeadline]"))

        assertNull(CampaignImageReplacementStrategy("[imageUrl]", null).apply("[imageUrl]"))
        assertEquals("https://img.test/a.png",
            CampaignInfoReplacementStrategy("[imageUrl]", "https://img.test/a.png").apply("[imageUrl]"))
        assertNull(button.apply(null))
    }
}
