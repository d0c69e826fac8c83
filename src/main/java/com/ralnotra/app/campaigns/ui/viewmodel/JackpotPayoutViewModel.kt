package com.ralnotra.app.campaigns.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.app.campaigns.CampaignEvent

/**
 * The outcome of a jackpot payout request: the kind of payout that succeeded, or the error.
 */
class JackpotPayoutViewModel : ViewModel() {

    enum class PayoutType {
        PAYMENT, DONATION
    }

    val successLiveData = MutableLiveData<CampaignEvent<PayoutType>>()

    val errorLiveData = MutableLiveData<CampaignEvent<Throwable>>()
}
