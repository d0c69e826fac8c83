/*
 * Holds a user's campaign status as nullable, read-only lists and strings, and builds an
 * error-only response from a thrown exception.
 */
package com.ralnotra.app.campaigns.monopoly

import com.google.gson.JsonObject
import com.ralnotra.app.campaigns.campaignnetworking.CampaignResponse

/**
 * Every property has a private setter and none is assigned here, so outside code can only read
 * them and each stays null unless set from inside the class.
 */
class MonopolyUserStatusResponse: CampaignResponse() {
    var instantFood: List<InstantFood>? = null
        private set
    var instantFoods: List<InstantFood>? = null
        private set
    var instantPrizes: List<InstantPrize>? = null
        private set
    var loyaltyPoints: List<InstantPrize>? = null
        private set
    var jackpotEntries: List<InstantPrize>? = null
        private set
    var vouchers: List<InstantPrize>? = null
        private set
    var streetPrizes: List<InstantPrize>? = null
        private set
    var userId: String? = null
        private set
    var recent: List<WinListPrizeCollection>? = null
        private set
    var streets: List<MonopolyStreet>? = null
        private set
    var jackpots: List<MonopolyJackpot>? = null
        private set
    var instantNonFood: List<MonopolyInstantNonFood>? = null
        private set
    var failedStreets: String? = null
        private set
    var failedJackpots: String? = null
        private set
    var failedFoods: String? = null
        private set

    companion object {

        @JvmStatic
        fun from(e: Throwable): MonopolyUserStatusResponse = MonopolyUserStatusResponse().apply {
            val errors = JsonObject()
            // Gson stores a JSON null here when the throwable has no message.
            errors.addProperty("error", e.message)
            this.errors = errors
        }

    }
}
