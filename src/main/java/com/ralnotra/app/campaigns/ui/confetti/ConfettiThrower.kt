package com.ralnotra.app.campaigns.ui.confetti

import com.ralnotra.app.campaigns.data.CampaignConfetti

/**
 * Throws confetti over the campaign screen in the colours of the given configuration.
 */
fun interface ConfettiThrower {
    fun throwConfetti(confetti: CampaignConfetti?)
}
