/*
 * Finds the loyalty reward whose offerPropositionId matches and sets the view model's expiry date
 * from its localValidTo. It then always asks the view model to load the reward detail from the
 * API.
 */
package com.ralnotra.loyalty.dashboard.viewmodel

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.loyalty.dashboard.model.LoyaltyReward

internal class RewardExpiryObserver(
    private val viewModel: LoyaltyRewardDetailViewModel,
    private val offerPropositionId: Int
    ) : McDObserver<List<LoyaltyReward>>() {

    override fun onError(e: McDException) {
        // An error skips the expiry date but still loads the detail, so that load never waits on
        // this lookup.
        viewModel.getRewardDetailFromAPI(offerPropositionId)
    }

    override fun onResponse(t: List<LoyaltyReward>) {
        for (offer in t) {
            if (offer.offerPropositionId == offerPropositionId) {
                viewModel.expiryDate.value = viewModel.getRewardDetailExpiryDate(offer.localValidTo)
                // Only the first match sets the expiry date; any later duplicates are ignored.
                break
            }
        }
        viewModel.getRewardDetailFromAPI(offerPropositionId)
    }
}
