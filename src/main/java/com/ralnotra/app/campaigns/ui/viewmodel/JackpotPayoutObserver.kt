/*
 * Relays the outcome of a jackpot payout request to the view model as one-shot events: failures go
 * to its error stream, and successes go to its success stream as a payout type fixed by the
 * constructor flag.
 */
package com.ralnotra.app.campaigns.ui.viewmodel

import com.ralnotra.app.campaigns.CampaignEvent
import com.ralnotra.app.campaigns.monopoly.CampaignObserver
import com.ralnotra.app.campaigns.monopoly.MonopolyPayoutResponse

/**
 * Forwards the result of a jackpot payout request to the view model.
 */
class JackpotPayoutObserver(
    private val viewModel: JackpotPayoutViewModel,
    private val isDonation: Boolean
) : CampaignObserver<MonopolyPayoutResponse>() {

    override fun onError(exception: Throwable) {
        viewModel.errorLiveData.value = CampaignEvent.of(exception)
    }

    /**
     * The response content is ignored; only isDonation picks DONATION or PAYMENT.
     */
    override fun onResponse(response: MonopolyPayoutResponse) {
        if (isDonation) {
            viewModel.successLiveData.value = CampaignEvent.of(JackpotPayoutViewModel.PayoutType.DONATION)
        } else {
            viewModel.successLiveData.value = CampaignEvent.of(JackpotPayoutViewModel.PayoutType.PAYMENT)
        }
    }
}
