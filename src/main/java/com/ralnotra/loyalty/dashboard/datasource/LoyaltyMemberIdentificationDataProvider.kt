package com.ralnotra.loyalty.dashboard.datasource

import androidx.lifecycle.MutableLiveData
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.offer.network.model.OfferRedemption
import com.ralnotra.loyalty.dashboard.contract.LoyaltyObserversContracts
import com.ralnotra.loyalty.dashboard.mapper.OfferRedemptionMapper
import com.ralnotra.loyalty.dashboard.model.LoyaltyOfferRedemption

/**
 * The result and the error of an identification or redemption call, and the mapper that turns
 * the SDK's redemption into the loyalty screens' one.
 */
interface LoyaltyMemberIdentificationDataProvider : LoyaltyObserversContracts.ObserverInteractor<OfferRedemption> {
    fun getObservableOfferRedemption(): MutableLiveData<LoyaltyOfferRedemption>?

    fun getObservableOfferRedemptionException(): MutableLiveData<McDException>?

    fun getOfferRedemptionMapper(): OfferRedemptionMapper?
}
