/*
 * Moves a win into the jackpot payout flow: execute stores the jackpot in flow data shared through
 * the fragment's owner, then launches an identifier URL with POP_ALL_SCREENS set.
 */
package com.ralnotra.app.campaigns.monopoly

import android.os.Bundle

import com.ralnotra.app.campaigns.ui.SpecialPages
import com.ralnotra.app.campaigns.ui.viewmodel.JackpotFlowData
import com.ralnotra.app.fragments.CampaignFragment

class StartPayoutFlowBehavior(private val jackpot: MonopolyJackpot, private val isUltimateWin: Boolean) : WinListBehavior {

    override val isInvalidDynamicUrl: Boolean
        get() = false

    val url: String
        get() = if (isUltimateWin) JACKPOT_ULTIMATE_PAGE + jackpot.id else JACKPOT_WON_PAGE

    override fun execute(fragment: CampaignFragment) {
        JackpotFlowData.of(fragment.getFlowDataOwner()).wonJackpot = jackpot

        val url = this.url
        val args = Bundle()
        args.putBoolean("POP_ALL_SCREENS", true)
        fragment.launchUrl(url, args)
    }

    companion object {

        private const val URL_PREFIX = "identifier://"
        private val JACKPOT_WON_PAGE = URL_PREFIX + SpecialPages.jackpotWon
        private val JACKPOT_ULTIMATE_PAGE = URL_PREFIX + SpecialPages.jackpotWonNotification + "?prizeId="
        private const val PRIZE_ID_ARGUMENT = "?prizeId="
    }
}
