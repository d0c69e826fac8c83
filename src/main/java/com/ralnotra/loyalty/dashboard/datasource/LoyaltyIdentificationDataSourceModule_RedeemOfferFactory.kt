/*
 * Produces an Int by handing a loyalty deal, a redemption observer, a deal interactor and two
 * schedulers to the module's redeemOffer. Every get reads one value from each of the five
 * providers in constructor order, then calls the static helper.
 */
package com.ralnotra.loyalty.dashboard.datasource

import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.offer.network.model.OfferRedemption
import com.ralnotra.loyalty.dashboard.model.LoyaltyDeal
import com.ralnotra.mcdcoreapp.helper.interfaces.DealModuleInteractor
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import io.reactivex.Scheduler
import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class LoyaltyIdentificationDataSourceModule_RedeemOfferFactory(@JvmField var module: LoyaltyIdentificationDataSourceModule, @JvmField var loyaltyDealProvider: Provider<LoyaltyDeal>, @JvmField var observerProvider: Provider<McDObserver<OfferRedemption>>, @JvmField var dealsDataSourceProvider: Provider<DealModuleInteractor>, @JvmField var subscriberThreadProvider: Provider<Scheduler>, @JvmField var mainThreadProvider: Provider<Scheduler>) : Factory<Int> {
    /**
     * Each provider is read on every call, so their own scoping decides whether repeated gets
     * share instances.
     */
    override fun get(): Int = redeemOffer(module, loyaltyDealProvider.get(), observerProvider.get(), dealsDataSourceProvider.get(), subscriberThreadProvider.get(), mainThreadProvider.get())

    companion object {

        // Callable without a factory instance. Arguments are forwarded positionally, so swapping
        // subscriberThread and mainThread would swap the schedulers the module receives.
        @JvmStatic
        fun redeemOffer(
            module: LoyaltyIdentificationDataSourceModule,
            loyaltyDeal: LoyaltyDeal,
            observer: McDObserver<OfferRedemption>,
            dealsDataSource: DealModuleInteractor,
            subscriberThread: Scheduler,
            mainThread: Scheduler
        ): Int = module.redeemOffer(loyaltyDeal, observer, dealsDataSource, subscriberThread, mainThread)

    }
}
