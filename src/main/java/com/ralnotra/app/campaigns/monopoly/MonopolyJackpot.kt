package com.ralnotra.app.campaigns.monopoly

import java.io.Serializable

/**
 * A jackpot draw: its date, the winner's id, the prize and its code, whether the winner's address is
 * uploaded, and how the prize is paid out (set by the app once the user is found to have won).
 */
open class MonopolyJackpot : Serializable {
    var date: String? = null
    var id: String? = null
    var prize: String? = null
    var code: String? = null
    var isAddressUploaded: Boolean = false
    var payoutType: PrizePayoutType = PrizePayoutType.NoPayout

    enum class PrizePayoutType {
        NoPayout,
        Standard,
        Ultimate
    }

    companion object {
        /**
         * The result handed on when another user won the jackpot the user took part in.
         */
        @JvmField
        val LOST = MonopolyJackpot()
    }
}
