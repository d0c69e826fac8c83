/*
 * Drives a loyalty deal's code screen. It builds a data-source component for the deal and observes
 * that component's redemption and exception streams for the view model's whole life. It turns
 * their results into LiveData for the UI: a loader flag, an invalid-data flag, the exception and
 * the redemption. Redeem and code requests turn the loader on and hand off to the component. A
 * redemption with a bar code starts a repeating timer that flips a refetch flag, and a failure
 * stops it. onCleared removes the observers and disposes of the timer.
 */
package com.ralnotra.loyalty.dashboard.viewmodel

import android.app.Application
import android.content.Intent

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.loyalty.dashboard.datasource.DaggerLoyaltyIdentificationDataSourceComponent
import com.ralnotra.loyalty.dashboard.datasource.LoyaltyIdentificationDataSourceComponent
import com.ralnotra.loyalty.dashboard.datasource.LoyaltyIdentificationDataSourceModule
import com.ralnotra.loyalty.dashboard.model.LoyaltyBonus
import com.ralnotra.loyalty.dashboard.model.LoyaltyDeal
import com.ralnotra.loyalty.dashboard.model.LoyaltyOfferRedemption
import com.ralnotra.loyalty.dashboard.util.BonusToBagNavigator
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.offer.idcod.component.IDAtCoDUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

open class QRCodeViewModel(
    application: Application,
    deal: LoyaltyDeal
) : AndroidViewModel(application) {
    /**
     * Built once from the deal. Every request and both observed streams go through this one
     * instance.
     */
    private val dataSourceComponent: LoyaltyIdentificationDataSourceComponent =
        DaggerLoyaltyIdentificationDataSourceComponent.builder()
            .loyaltyIdentificationDataSourceModule(LoyaltyIdentificationDataSourceModule(deal)).build()

    /**
     * Null means no refresh timer is running. startQrCodeRefreshTask relies on this to avoid
     * starting a second timer.
     */
    private var refreshDisposable: CompositeDisposable? = null
    private val showLoader: MutableLiveData<Boolean> = MutableLiveData()
    private val exceptionLiveData: MutableLiveData<McDException> = MutableLiveData()
    private val isDataInvalid: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Each timer tick flips this value, so observers should react to the change itself, not to
     * whether it is true or false.
     */
    private var timeToFetchDataAgain: MutableLiveData<Boolean>? = MutableLiveData()
    private val errorNotification: MutableLiveData<String> = MutableLiveData()
    private val navigateToOrderEvent: MutableLiveData<String> = MutableLiveData()
    private val navigationEvent: MutableLiveData<Intent> = MutableLiveData()

    private val redemptionLiveData: MutableLiveData<LoyaltyOfferRedemption> = MutableLiveData()
    /**
     * Kept in a field so removeObserver can pass the same instance that was registered. A fresh
     * lambda would not match and would stay attached.
     */
    private val redemptionObserver: Observer<LoyaltyOfferRedemption> =
        Observer { processDataOnSuccess(it) }

    private val exceptionObserver: Observer<McDException> = Observer { processDataOnFailure(it) }

    init {
        // Starts false so the screen treats the data as valid until a first result says otherwise.
        getIsDataInvalidObservableBoolean().value = false
        addObservers()
    }

    fun getExceptionErrorObserver(): Observer<McDException> {
        return exceptionObserver
    }

    fun getObserver(): Observer<LoyaltyOfferRedemption> {
        return redemptionObserver
    }

    internal fun removeObserver() {
        if (getLoyaltyIdentificationDataSourceComponent() != null) {
            getLoyaltyIdentificationDataSourceComponent().getObservableOfferRedemptionException()
                .removeObserver(getExceptionErrorObserver())
            getLoyaltyIdentificationDataSourceComponent().getObservableOfferRedemption().removeObserver(getObserver())
        }
    }

    fun getShowLoaderObservableBoolean(): MutableLiveData<Boolean> {
        return showLoader
    }

    fun getMcDExceptionMutableLiveData(): MutableLiveData<McDException> {
        return exceptionLiveData
    }

    fun getIsDataInvalidObservableBoolean(): MutableLiveData<Boolean> {
        return isDataInvalid
    }

    fun getMLoyaltyOfferRedemptionObservableField(): MutableLiveData<LoyaltyOfferRedemption> {
        return redemptionLiveData
    }

    fun getIsTimeToFetchDataAgainBoolean(): MutableLiveData<Boolean>? {
        return timeToFetchDataAgain
    }

    fun getErrorNotification(): MutableLiveData<String> {
        return errorNotification
    }

    fun getNavigateToOrderWallEvent(): MutableLiveData<String> {
        return navigateToOrderEvent
    }

    fun getNavigationEvent(): MutableLiveData<Intent> {
        return navigationEvent
    }

    fun getLoyaltyIdentificationDataSourceComponent(): LoyaltyIdentificationDataSourceComponent {
        return dataSourceComponent
    }

    /**
     * observeForever is used because a view model has no lifecycle owner. These registrations stay
     * until removeObserver runs in onCleared.
     */
    private fun addObservers() {
        getLoyaltyIdentificationDataSourceComponent().getObservableOfferRedemptionException()
            .observeForever(getExceptionErrorObserver())
        getLoyaltyIdentificationDataSourceComponent().getObservableOfferRedemption().observeForever(getObserver())
    }

    fun redeemDeal() {
        // The loader is only turned off when the component reports back through
        // processDataOnSuccess or processDataOnFailure.
        getShowLoaderObservableBoolean().value = true
        getLoyaltyIdentificationDataSourceComponent().redeemOffer()
    }

    fun requestIdentificationCode() {
        getShowLoaderObservableBoolean().value = true
        getLoyaltyIdentificationDataSourceComponent().requestIdentificationCode()
    }

    /**
     * Passes this view model's loading, error and navigation LiveData to the navigator, so its
     * results reach the same UI observers. The bonus may be null, and the navigator decides what
     * that means.
     */
    fun startOrderForBonus(bonus: LoyaltyBonus?) {
        BonusToBagNavigator
            .Builder
            .newInstance()
            .setApplication(getApplication())
            .setBonus(bonus)
            .setErrorNotification(getErrorNotification())
            .setIsLoading(getShowLoaderObservableBoolean())
            .setNavigateToOrderEvent(getNavigateToOrderWallEvent())
            .setNavigationEvent(getNavigationEvent())
            .build()
            .navigate()
    }

    fun getQrCodeRefreshDisposable(): CompositeDisposable? {
        return refreshDisposable
    }

    fun pushMessage(e: McDException?) {
        PerfAnalyticsInteractor
            .getInstance()
            .recordException(e, McDMiddlewareError.getLocalizedMessage(e))
    }

    fun startQrCodeRefreshTask() {
        // Nothing happens when ID at CoD is enabled or a timer already exists. Repeated successful
        // results therefore never stack timers.
        if (!IDAtCoDUtil.isIdAtCodEnabled() && getQrCodeRefreshDisposable() == null) {
            refreshDisposable = CompositeDisposable()
            // The value is read in milliseconds and used as both the first delay and the period.
            // For example, 30000 gives a first tick after 30 s and then one every 30 s.
            val timeOutValue =
                DataSourceHelper.getDealModuleInteractor()
                    .barcodeScreenTimeout
            getQrCodeRefreshDisposable()?.add(
                Observable.interval(
                    timeOutValue, timeOutValue, TimeUnit.MILLISECONDS
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(getQrCodeRefreshObserver())
            )
        }
    }

    fun stopQrCodeRefreshTask() {
        // The field is reset to null after dispose so a later startQrCodeRefreshTask can build a
        // new timer.
        if (getQrCodeRefreshDisposable() != null) {
            getQrCodeRefreshDisposable()?.dispose()
            refreshDisposable = null
        }
    }

    private fun getQrCodeRefreshObserver(): DisposableObserver<Long> {
        return object : DisposableObserver<Long>() {
            // Flips the flag on every tick so observers fetch the code again.
            override fun onNext(value: Long?) {
                // A missing LiveData is recreated with true, a missing value becomes true, and
                // otherwise the value is negated. Successive ticks therefore give null → true →
                // false → true.
                if (timeToFetchDataAgain != null) {
                    if (timeToFetchDataAgain?.value != null) {
                        timeToFetchDataAgain?.value = !(timeToFetchDataAgain?.value as Boolean)
                    } else {
                        timeToFetchDataAgain?.value = true
                    }
                } else {
                    timeToFetchDataAgain = MutableLiveData()
                    timeToFetchDataAgain?.value = true
                }
            }

            override fun onError(e: Throwable?) {
                McDLog.debug(TAG, "Un-used Method")
            }

            override fun onComplete() {
                McDLog.debug(TAG, "Un-used Method")
            }
        }
    }

    /**
     * Both steps are needed: the forever observers would otherwise keep this view model attached
     * to the component, and the interval would keep ticking.
     */
    override fun onCleared() {
        super.onCleared()
        removeObserver()
        stopQrCodeRefreshTask()
    }

    /**
     * On failure the loader is hidden and the refresh timer is stopped, so the code stops cycling.
     * The exception is then published and recorded with its localized middleware message.
     */
    fun processDataOnFailure(exception: McDException?) {
        getShowLoaderObservableBoolean().value = false
        stopQrCodeRefreshTask()
        getMcDExceptionMutableLiveData().value = exception
        pushMessage(exception)
    }

    /**
     * A null redemption, or one whose bar code is null or empty, only sets the invalid flag. The
     * previous redemption value is left unchanged.
     */
    fun processDataOnSuccess(loyaltyOfferRedemption: LoyaltyOfferRedemption?) {
        getShowLoaderObservableBoolean().value = false
        if (loyaltyOfferRedemption == null) {
            getIsDataInvalidObservableBoolean().value = true
            return
        }

        val redemptionCode: String? = loyaltyOfferRedemption.getBarCode()
        if (redemptionCode != null && !AppCoreUtils.isEmpty(redemptionCode)) {
            getIsDataInvalidObservableBoolean().value = false
            // Starting the timer again is harmless here because of the running-timer check. The
            // timer is started before the new redemption is published.
            startQrCodeRefreshTask()
            getMLoyaltyOfferRedemptionObservableField().value = (loyaltyOfferRedemption)
        } else {
            getIsDataInvalidObservableBoolean().value = true
        }
    }

    companion object {
        val TAG: String = QRCodeViewModel::class.java.name
    }
}
