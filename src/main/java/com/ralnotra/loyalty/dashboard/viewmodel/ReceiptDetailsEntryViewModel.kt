/*
 * Backs a receipt-entry screen that submits a missed-visit log and opens several info links. The
 * view calls init first, then observes the LiveData getters. onClickEvent turns link taps into
 * true values. submitLogMissedRequest runs the request off the main thread, then publishes loader,
 * success and error-message state on the main thread. getDaysCount is a standalone helper that
 * counts days since a typed purchase date.
 */
package com.ralnotra.loyalty.dashboard.viewmodel

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.offer.network.model.LogMissedVisitInfo
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.datasource.DealLoyaltyDataSourceImpl
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * All LiveData fields are lateinit, so init must run before any getter, onClickEvent or
 * submitLogMissedRequest, or an UninitializedPropertyAccessException is thrown.
 */
class ReceiptDetailsEntryViewModel : ViewModel() {

    private lateinit var mLaunchHelpLink: MutableLiveData<Boolean>
    private lateinit var mNoticeOfFinancialIncentivesLink: MutableLiveData<Boolean>
    lateinit var mPrivacyStatementLink: MutableLiveData<Boolean>
    private lateinit var mCaliforniaPrivacyLink: MutableLiveData<Boolean>
    private lateinit var mShowLoader: MutableLiveData<Boolean>
    lateinit var mApiSuccess: MutableLiveData<Boolean>
    lateinit var mApiErrorMessage: MutableLiveData<String>

    /**
     * Returns 0 when the text cannot be parsed. Otherwise it returns the whole days elapsed plus
     * one.
     */
    fun getDaysCount(dateInput: String): Int {
        var daysCount: Int
        // The parsed date lands at midnight local time, so the elapsed span includes today's hours
        // so far.
        val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
        var purchaseDate: Date? = null
        try {
            purchaseDate = dateFormat.parse(dateInput)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        purchaseDate?.let {
            val todayDate = Calendar.getInstance().timeInMillis
            val diff = todayDate - purchaseDate.time
            // toDays truncates, so a purchase dated today with 10 hours elapsed gives 0+1=1.
            // Yesterday's date with 34 hours elapsed gives 1+1=2.
            daysCount = TimeUnit.MILLISECONDS.toDays(diff).toInt() + 1 //inclusive counting
        } ?: run { daysCount = 0 }

        return daysCount
    }

    fun getLaunchHelpLink(): MutableLiveData<Boolean> {
        return mLaunchHelpLink
    }

    fun getNoticeOfFinancialIncentivesLink(): MutableLiveData<Boolean> {
        return mNoticeOfFinancialIncentivesLink
    }

    fun getPrivacyStatementLink(): MutableLiveData<Boolean> {
        return mPrivacyStatementLink
    }

    fun getCaliforniaPrivacyLink(): MutableLiveData<Boolean> {
        return mCaliforniaPrivacyLink
    }

    fun getShowLoader(): MutableLiveData<Boolean> {
        return mShowLoader
    }

    fun getApiSuccess(): MutableLiveData<Boolean> {
        return mApiSuccess
    }

    fun getApiErrorMessage(): MutableLiveData<String> {
        return mApiErrorMessage
    }

    /**
     * Sends a form-error event with fixed screen labels plus the given message. The numeric code
     * is converted to a string.
     */
    fun trackAnalyticsForGlobalToastNotification(errorMsg: String, errorCode: Int) {
        AnalyticsHelper.getInstance()
                .trackFormError("Add Points from Receipt > Receipt Details Entry",
                        "Add Points from Receipt",
                        "Add Points from Receipt > Receipt Details Entry > Alert ", "Alert",
                        "Global > Notifications", errorMsg, errorCode.toString(), "Back-End",
                        "Receipt Entry", "32")
    }

    /**
     * Each known link id sets its LiveData to true, which notifies observers again even if the
     * value was already true. Any other id is ignored.
     */
    fun onClickEvent(view: View) {
        when (view.id) {
            R.id.logAMissedVisitReceiptEntryHelpLink -> {
                getLaunchHelpLink().value = true
            }
            R.id.logAMissedVisitReceiptEntryNoticeOfFinancialIncentiveLink -> {
                getNoticeOfFinancialIncentivesLink().value = true
            }
            R.id.logAMissedVisitReceiptEntryPrivacyStatementLink -> {
                getPrivacyStatementLink().value = true
            }
            R.id.logAMissedVisitReceiptEntryCaliforniaPrivacyNoticeLink -> {
                getCaliforniaPrivacyLink().value = true
            }
        }
    }

    /**
     * Creates every LiveData with no value, so observers receive nothing until one is set. Calling
     * init again replaces the instances and detaches existing observers.
     */
    fun init() {
        mLaunchHelpLink = MutableLiveData()
        mNoticeOfFinancialIncentivesLink = MutableLiveData()
        mPrivacyStatementLink = MutableLiveData()
        mCaliforniaPrivacyLink = MutableLiveData()
        mShowLoader = MutableLiveData()
        mApiSuccess = MutableLiveData()
        mApiErrorMessage = MutableLiveData()
    }

    /**
     * Each call builds a new data source and subscription. Nothing here blocks a second submit
     * while one is in flight.
     */
    fun submitLogMissedRequest(logMissedVisitInfo: LogMissedVisitInfo) {
        // setValue must run on the main thread, so this method must be called from it.
        getShowLoader().value = true
        DealLoyaltyDataSourceImpl()
                .logMissedVisit(logMissedVisitInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : McDObserver<HashMapResponse>() {
                    // Runs on the main thread because of observeOn, so setValue is valid here.
                    override fun onResponse(response: HashMapResponse) {
                        // The visit's points are added: the history and points are asked for again.
                        DataSourceHelper.getDealLoyaltyModuleInteractor().setForceFetchExpirationGroupedHistoryLoyalty(true)
                        DataSourceHelper.getDealLoyaltyModuleInteractor().setForceFetchLoyaltyPoint(true)
                        getShowLoader().value = false
                        getApiSuccess().value = true
                    }

                    // Loader and success are set to false before the message exists. Observers of
                    // success therefore fire before the error message is published.
                    override fun onError(ex: McDException) {
                        getShowLoader().value = false
                        getApiSuccess().value = false
                        // The same localized text feeds both analytics and the error LiveData.
                        val errorMessage: String = DataSourceHelper.getAccountFavoriteInteractor()
                                .getLAMVLocalizedMessage(ex)
                        val errorCode = ex.genericErrorCode
                        trackAnalyticsForGlobalToastNotification(errorMessage, errorCode)
                        getApiErrorMessage().value = errorMessage
                    }
                })

    }
}
