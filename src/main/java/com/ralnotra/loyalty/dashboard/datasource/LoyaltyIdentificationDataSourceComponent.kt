package com.ralnotra.loyalty.dashboard.datasource

import androidx.lifecycle.MutableLiveData
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.loyalty.dashboard.model.LoyaltyOfferRedemption
import dagger.Component

/**
 * The loyalty identification calls and the live data that their results and errors arrive in.
 */
@Component(modules = [LoyaltyIdentificationDataSourceModule::class, LoyaltyQRCodeHelperModule::class])
interface LoyaltyIdentificationDataSourceComponent {
    fun getObservableOfferRedemptionException(): MutableLiveData<McDException>

    fun getObservableOfferRedemption(): MutableLiveData<LoyaltyOfferRedemption>

    fun redeemOffer(): Int

    fun requestIdentificationCode(): Int
}
