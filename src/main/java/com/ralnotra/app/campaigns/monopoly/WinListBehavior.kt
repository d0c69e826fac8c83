package com.ralnotra.app.campaigns.monopoly

import com.ralnotra.app.fragments.CampaignFragment

/**
 * What tapping a win list prize does on the campaign screen.
 */
interface WinListBehavior {
    fun execute(fragment: CampaignFragment)

    /**
     * True when the link this behaviour would open cannot be used.
     */
    val isInvalidDynamicUrl: Boolean
}
