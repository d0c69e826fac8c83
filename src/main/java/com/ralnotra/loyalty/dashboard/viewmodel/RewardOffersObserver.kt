/*
 * Handles the loyalty reward offers for the detail screen. On success the view model picks the
 * reward that matches offerPropositionId. On failure the loader is hidden, the exception is
 * published through errorLiveData, and the error is tracked as a middleware error unless its code
 * is one of two excluded ones.
 */
package com.ralnotra.loyalty.dashboard.viewmodel

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.loyalty.dashboard.model.LoyaltyReward
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

internal class RewardOffersObserver(
    private val viewModel: LoyaltyRewardDetailViewModel,
    private val offerPropositionId: Int
) : McDObserver<List<LoyaltyReward>>() {

    override fun onError(e: McDException) {
        viewModel.getShowLoader().value = false
        viewModel.errorLiveData.value = e
        // These error codes are not reported to analytics
        if (e.genericErrorCode != -10020 && e.genericErrorCode != -10037) {
            // The tracked message is the localized text built from the same exception.
            PerfAnalyticsInteractor.getInstance().trackMiddlewareError(e, McDMiddlewareError.getLocalizedMessage(e))
        }
    }

    override fun onResponse(offers: List<LoyaltyReward>) {
        viewModel.handleRewardFromOfferPropositionID(offers, offerPropositionId)
    }
}
