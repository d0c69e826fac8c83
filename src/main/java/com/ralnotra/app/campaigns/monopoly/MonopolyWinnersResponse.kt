/*
 * Carries a campaign response's jackpot winners behind a read-only getter.
 */
package com.ralnotra.app.campaigns.monopoly

import com.ralnotra.app.campaigns.campaignnetworking.CampaignResponse

class MonopolyWinnersResponse : CampaignResponse() {

    /**
     * The type is non-null, so callers get an empty list rather than null.
     */
    private var jackpotWinners: List<MonopolyJackpot> = emptyList()

    fun getJackpotWinners(): List<MonopolyJackpot> {
        return jackpotWinners
    }
}
