/*
 * Reacts to a jackpot result event. It stores or clears the won jackpot in the activity's shared
 * flow data, then navigates to the page for that result. In every case it ends by marking the
 * countdown view model as not participating.
 */
package com.ralnotra.app.campaigns.ui.holder

import android.os.Bundle
import com.ralnotra.app.campaigns.CampaignEventObserver
import com.ralnotra.app.campaigns.monopoly.MonopolyJackpot
import com.ralnotra.app.campaigns.ui.SpecialPages
import com.ralnotra.app.campaigns.ui.viewmodel.JackpotCountdownViewModel
import com.ralnotra.app.campaigns.ui.viewmodel.JackpotFlowData

class CountdownJackpotObserver(
    private val holder : StageJackpotCountdownViewHolder
) : CampaignEventObserver<MonopolyJackpot>() {
    override fun onEvent(jackpot: MonopolyJackpot) {
        if (jackpot != MonopolyJackpot.LOST) {
            JackpotFlowData.of(StageJackpotCountdownViewHolder.getActivity(holder).getFlowDataOwner()).setWonJackpot(jackpot)
            // The branch depends on the payout type's name string. Any name other than these two
            // stores the jackpot but navigates nowhere.
            when(jackpot.payoutType.name) {
                "Standard" -> {
                    val extras = Bundle().apply {
                        // This flag travels with the navigation to the jackpot won page.
                        putBoolean("POP_ALL_SCREENS", true)
                    }
                    StageJackpotCountdownViewHolder.getNavigator(holder).navigateToIdentifier(SpecialPages.jackpotWon.toString(), extras)
                }
                "Ultimate" -> {
                    // The link is the notification page identifier plus "?prizeId=" and the
                    // jackpot code. For a code of A1 it ends in "?prizeId=A1".
                    val actionLink = SpecialPages.jackpotWonNotification.toString() + "?prizeId=" + jackpot.code
                    StageJackpotCountdownViewHolder.getActivity(holder).launchUrl("identifier://$actionLink")
                }
            }
        } else {
            JackpotFlowData.of(StageJackpotCountdownViewHolder.getActivity(holder).getFlowDataOwner()).reset()
            StageJackpotCountdownViewHolder.getNavigator(holder).navigateToIdentifier(SpecialPages.jackpotNotWon.toString())
        }
        // This runs after every branch, including LOST and unmatched payout names.
        JackpotCountdownViewModel.of(StageJackpotCountdownViewHolder.getActivity(holder)).setNotParticipating()
    }
}
