/*
 * Produces an Int from the module's requestIdentificationCode, fed with a deal interactor, a
 * redemption observer and two schedulers taken from providers. Unlike the redeem factory, no
 * loyalty deal is involved.
 */
package com.ralnotra.loyalty.dashboard.datasource

import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.offer.network.model.OfferRedemption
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
class LoyaltyIdentificationDataSourceModule_RequestIdentificationCodeFactory(@JvmField var module: LoyaltyIdentificationDataSourceModule, @JvmField var dealsDataSourceProvider: Provider<DealModuleInteractor>, @JvmField var observerProvider: Provider<McDObserver<OfferRedemption>>, @JvmField var subscriberThreadProvider: Provider<Scheduler>, @JvmField var mainThreadProvider: Provider<Scheduler>) : Factory<Int> {
    /**
     * The providers are read in the order interactor, observer, subscriber thread, main thread,
     * which matches the helper's parameter list position by position.
     */
    override fun get(): Int = requestIdentificationCode(module, dealsDataSourceProvider.get(), observerProvider.get(), subscriberThreadProvider.get(), mainThreadProvider.get())

    companion object {
        // The scheduler parameter receives the subscriber-thread provider's value and
        // mainScheduler receives the main-thread provider's value.
        @JvmStatic
        fun requestIdentificationCode(
            module: LoyaltyIdentificationDataSourceModule, interactor: DealModuleInteractor, observer: McDObserver<OfferRedemption>, scheduler: Scheduler, mainScheduler: Scheduler
        ): Int {
            // The module's Int is returned unchanged, with no null check added, since the return
            // type is a non-null Int.
            return module.requestIdentificationCode(interactor, observer, scheduler, mainScheduler)
        }
    }
}
