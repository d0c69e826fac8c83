package com.ralnotra.loyalty.dashboard.datasource

import androidx.lifecycle.MutableLiveData
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.offer.network.model.OfferRedemption
import com.ralnotra.loyalty.dashboard.contract.LoyaltyObserversContracts
import com.ralnotra.loyalty.dashboard.datasource.LoyaltyMemberIdentificationDataProviderImpl.McdObserverOfferRedemption
import com.ralnotra.loyalty.dashboard.mapper.OfferRedemptionMapper
import com.ralnotra.loyalty.dashboard.model.LoyaltyOfferRedemption
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.helper.interfaces.DealModuleInteractor
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * What the QR code calls need: the deals module, the threads, the live data that the screens
 * observe, and the observer that maps each redemption into them.
 */
@Module
open class LoyaltyQRCodeHelperModule {

    @Provides
    fun getDealsDataSource(): DealModuleInteractor = DataSourceHelper.getDealModuleInteractor()

    @Provides
    fun getDisposable(): CompositeDisposable = CompositeDisposable()

    /** The calls run on the I/O threads. */
    @Provides
    fun getSubscribeOnThread(): Scheduler = Schedulers.io()

    /** Their results are delivered on the main thread, where the live data is set. */
    @Provides
    fun getMainThread(): Scheduler = AndroidSchedulers.mainThread()

    @Provides
    fun getObservableOfferRedemptionException(): MutableLiveData<McDException> = MutableLiveData()

    @Provides
    fun getObservableOfferRedemption(): MutableLiveData<LoyaltyOfferRedemption> = MutableLiveData()

    @Provides
    fun getOfferRedemptionMapper(): OfferRedemptionMapper = OfferRedemptionMapper()

    /**
     * The data provider that holds the two live data and the mapper.
     */
    @Provides
    fun getObserverInteractor(
        mcDExceptionMutableLiveData: MutableLiveData<McDException>,
        loyaltyOfferRedemptionMutableLiveData: MutableLiveData<LoyaltyOfferRedemption>,
        offerRedemptionMapper: OfferRedemptionMapper
    ): LoyaltyObserversContracts.ObserverInteractor<OfferRedemption> {
        val provider = LoyaltyMemberIdentificationDataProviderImpl()
        provider.observableOfferRedemptionException = mcDExceptionMutableLiveData
        provider.observableOfferRedemption = loyaltyOfferRedemptionMutableLiveData
        provider.offerRedemptionMapper = offerRedemptionMapper
        return provider
    }

    /**
     * The observer of the redemption call, writing into the given data provider.
     */
    @Provides
    fun getMcdObserverOfferRedemption(
        observerInteractor: LoyaltyObserversContracts.ObserverInteractor<OfferRedemption>
    ): McdObserverOfferRedemption {
        val observer = McdObserverOfferRedemption()
        observer.provider = observerInteractor as LoyaltyMemberIdentificationDataProvider
        return observer
    }

    /**
     * The observer handed to the calls; it is kept in the disposable so that it can be disposed of.
     */
    @Provides
    fun getRedeemObserver(
        observerOfferRedemption: McdObserverOfferRedemption,
        compositeDisposable: CompositeDisposable
    ): McDObserver<OfferRedemption> {
        compositeDisposable.add(observerOfferRedemption)
        return observerOfferRedemption
    }
}
