package com.ralnotra.app.campaigns.ui.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.app.campaigns.CampaignEvent
import com.ralnotra.app.campaigns.campaignnetworking.CampaignAPI
import com.ralnotra.app.campaigns.campaignnetworking.ICampaignAPI
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The outcome of a jackpot payout request: the kind of payout that succeeded, or the error.
 */
class JackpotPayoutViewModel : ViewModel() {

    enum class PayoutType {
        PAYMENT, DONATION
    }

    val successLiveData = MutableLiveData<CampaignEvent<PayoutType>>()

    val errorLiveData = MutableLiveData<CampaignEvent<Throwable>>()

    /**
     * Sends the payout form (a donation or a payment) to the campaign's address; the outcome comes
     * back through successLiveData or errorLiveData (JackpotPayoutObserver).
     */
    fun uploadPayout(url: String?, formData: Map<String?, Any?>, isDonation: Boolean) {
        val api: ICampaignAPI = CampaignAPI()
        api.uploadPayout(url!!, formData)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(JackpotPayoutObserver(this, isDonation))
    }

    companion object {
        /** The fragment's payout view model. */
        @JvmStatic
        fun of(fragment: Fragment): JackpotPayoutViewModel = ViewModelProvider(fragment).get(JackpotPayoutViewModel::class.java)
    }
}
