package com.ralnotra.app.campaigns.ui.confetti

import com.ralnotra.app.campaigns.data.CampaignConfetti

/**
 * A page item that can carry its own confetti settings; [CampaignConfetti.from] walks up the item's
 * parents to the first one that has them.
 */
interface Confettiable {
    fun getConfettiConfig(): CampaignConfetti?
}
