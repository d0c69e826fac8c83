package com.ralnotra.loyalty.dashboard.datasource

import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.offer.network.model.OfferRedemption
import com.ralnotra.loyalty.dashboard.model.LoyaltyDeal
import com.ralnotra.mcdcoreapp.helper.interfaces.DealModuleInteractor
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler

/**
 * The loyalty identification calls for one deal (or none, for the member's own code): each asks
 * the deals module for a code and hands the answer to the observer.
 */
@Module
open class LoyaltyIdentificationDataSourceModule(private val loyaltyDeal: LoyaltyDeal?) {

    @Provides
    fun getLoyaltyDeal(): LoyaltyDeal? = loyaltyDeal

    /**
     * Asks for the redemption code of the deal: its proposition id and its offer id.
     */
    @Provides
    fun redeemOffer(
        loyaltyDeal: LoyaltyDeal?,
        observer: McDObserver<OfferRedemption>,
        dealsDataSource: DealModuleInteractor,
        subscribeOnThread: Scheduler,
        mainThread: Scheduler
    ): Int {
        dealsDataSource.selectToRedeem(loyaltyDeal!!.propositionId, null, loyaltyDeal.offerId)
            .subscribeOn(subscribeOnThread)
            .observeOn(mainThread)
            .subscribe(observer)
        return REQUEST_STARTED
    }

    /**
     * Asks for the member's identification code, which names no offer.
     */
    @Provides
    fun requestIdentificationCode(
        dealsDataSource: DealModuleInteractor,
        observer: McDObserver<OfferRedemption>,
        subscribeOnThread: Scheduler,
        mainThread: Scheduler
    ): Int {
        dealsDataSource.getIdentificationCode(null)
            .subscribeOn(subscribeOnThread)
            .observeOn(mainThread)
            .subscribe(observer)
        return REQUEST_STARTED
    }

    companion object {
        /** What the calls give back once they are under way; the codes come through the observer. */
        const val REQUEST_STARTED = 0
    }
}
