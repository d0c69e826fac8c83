/*
 * A countdown stage overlay that exposes its winners-request and time-sync URLs through read-only
 * getters.
 */
package com.ralnotra.app.campaigns.data

class MonopolyJackpotCountdown : StageOverlay(CampaignPageItemType.countdown) {

    private var getWinnersURL: String? = null

    private var timeSyncURL: String? = null

    fun getRequestWinnersUrl(): String? {
        return getWinnersURL
    }

    fun getTimeSyncUrl(): String? {
        return timeSyncURL
    }

}
