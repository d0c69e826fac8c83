/*
 * Holds campaign content and Monopoly user-state data for campaign screens and hands them to the
 * UI as LiveData that the getters load on first use. getCampaign reads the campaign JSON once,
 * getUserState fetches the user status whenever no value is cached, getRecentResponse fetches
 * recent prizes, and fetchRecentOrders loads the order history once. The two user-state URLs and
 * campaignPage must be set before the matching getters run, because the fetches dereference them
 * with !!. Network results are delivered on the main thread, and the user-state and recent
 * subscriptions are collected in one CompositeDisposable that onCleared disposes.
 */
package com.ralnotra.app.campaigns.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.RecentOrder
import com.ralnotra.app.campaigns.data.CampaignData
import com.ralnotra.app.campaigns.data.CampaignPage
import com.ralnotra.app.campaigns.monopoly.InstantPrize
import com.ralnotra.app.campaigns.monopoly.MonopolyJackpot
import com.ralnotra.app.campaigns.monopoly.MonopolyUserState
import com.ralnotra.app.campaigns.monopoly.MonopolyUserStatusResponse
import com.ralnotra.app.campaigns.monopoly.WinListPrizeCollection
import com.ralnotra.app.campaigns.repository.CampaignsJsonRepository
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Optional
import java.util.stream.Stream

class CampaignUserStateViewModel : ViewModel() {
    var campaignData: CampaignData? = null
    var campaignPage: CampaignPage? = null
    private var fetchUserDisposable: Disposable? = null
    private val disposables = CompositeDisposable()
    private var getUserStateURL: String? = null
    private var getUserStateURLForRecent: String? = null
    /**
     * Stays null until the first getCampaign call, so a non-null value also marks that the
     * campaign JSON has already been requested.
     */
    private var liveCampaignData: MutableLiveData<CampaignData?>? = null
    private val mBackNavigationPossible = MutableLiveData(true)
    /**
     * Null means recent prizes have not been requested; getForcedRecentResponse sets it back to
     * null to force a new fetch.
     */
    private var recentResponse: MutableLiveData<List<WinListPrizeCollection>?>? = null
    private val userState = MutableLiveData<MonopolyUserStatusResponse?>()
    private val recentOrders = MutableLiveData<List<RecentOrder>?>()
    /**
     * Only the campaign JSON read reports into this; user-state and recent failures publish null
     * instead.
     */
    private var error = MutableLiveData<Throwable?>()

    @JvmField
    val backNavigationPossible: LiveData<Boolean> = mBackNavigationPossible

    // Whether the address form has to be shown for the given prize
    fun shoudShowAddressForm(prizeId: String?): Boolean {
        // Starts true, so the form is shown when there is no user state yet, or when the prize id
        // is null or the literal text "null".
        var addressFormShowFlag = true
        // getUserState starts a fetch when nothing is cached, so the first call usually sees null
        // and returns true while the fetch runs.
        val userStatusResponse = getUserState().value
        if (userStatusResponse != null) {
            var optionalMonopolyJackpot: Optional<MonopolyJackpot> = Optional.empty()
            var optionalInstantPrize: Optional<InstantPrize> = Optional.empty()
            // Null prize lists become empty lists so the stream lookups below need no null checks.
            val instantPrizeList: List<InstantPrize> = Optional.ofNullable(userStatusResponse.instantPrizes).orElseGet { ArrayList() }
            val streetPrizeList = Optional.ofNullable(userStatusResponse.streetPrizes).orElseGet { ArrayList() }
            val jackpotList: List<MonopolyJackpot> = Optional.ofNullable(userStatusResponse.jackpots).orElseGet { ArrayList() }
            if (!instantPrizeList.isEmpty() || !streetPrizeList.isEmpty()) {
                if (prizeId != null) {
                    // Instant and street prizes are searched as one sequence, and the first prize
                    // whose prizeId matches wins.
                    optionalInstantPrize = Stream.concat<InstantPrize>(instantPrizeList.stream(), streetPrizeList.stream()).filter { instantPrize ->
                        prizeId == instantPrize.prizeId
                    }.findFirst()
                }
            }
            if (!jackpotList.isEmpty()) {
                if (prizeId != null) {
                    // Jackpots are matched on code rather than prizeId.
                    optionalMonopolyJackpot = jackpotList.stream().filter { jackpot ->
                        prizeId == jackpot.code
                    }.findFirst()
                }
            }
            // The form is hidden unless a matched prize still lacks an address. For example, if
            // "A1" matches an instant prize with isAddressUploaded false, this test fails and true
            // is returned; if "A1" matches nothing, both optionals are empty and false is
            // returned.
            if (prizeId != null && prizeId != "null" && (!optionalInstantPrize.isPresent || optionalInstantPrize.get().isAddressUploaded) && (!optionalMonopolyJackpot.isPresent || optionalMonopolyJackpot.get().isAddressUploaded)) {
                addressFormShowFlag = false
            }
        }
        return addressFormShowFlag
    }

    private fun fetchCampaign(type: String) {
        // This subscription is not added to disposables and sets no scheduler, yet setValue below
        // must run on the main thread.
        CampaignsJsonRepository.read(type).subscribe(object : SingleObserver<CampaignData> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(campaignData: CampaignData) {
                // getCampaign creates liveCampaignData before calling fetchCampaign, so the !!
                // holds on that path.
                liveCampaignData!!.setValue(campaignData)
            }

            override fun onError(throwable: Throwable) {
                error.setValue(throwable)
            }
        })
    }

    private fun fetchRecent(campaignData: CampaignData?, page: CampaignPage?) {
        this.campaignData = campaignData
        // Throws if setUserStateURLForRecent or campaignPage has not been set first.
        MonopolyUserState.getInstanceForUrl(getUserStateURLForRecent!!)!!
                .get(false, page!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<MonopolyUserStatusResponse> {
                    override fun onNext(response: MonopolyUserStatusResponse) {
                        setRecentResponse(response.recent)
                    }

                    // Publishing null on failure gives observers a result instead of leaving them
                    // waiting.
                    override fun onError(e: Throwable) {
                        setRecentResponse(null)
                    }

                    override fun onSubscribe(d: Disposable) {
                        // fetchRecent and fetchUserState add their subscriptions to the same
                        // container, so all of them are disposed when the ViewModel is cleared.
                        disposables.add(d)
                    }

                    override fun onComplete() {
                    }
                })
    }

    private fun fetchUserState(campaignData: CampaignData?, page: CampaignPage?) {
        this.campaignData = campaignData
        // Needs setGetUserStateURL and campaignPage to be set first, or the !! throws.
        MonopolyUserState.getInstanceForUrl(getUserStateURL!!)!!
                .get(false, page!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<MonopolyUserStatusResponse> {
                    override fun onNext(response: MonopolyUserStatusResponse) {
                        setUserState(response)
                    }

                    override fun onError(e: Throwable) {
                        // A failure stores null, which leaves getUserState's cache empty, so the
                        // next getUserState call fetches again.
                        setUserState(null)
                    }

                    override fun onSubscribe(d: Disposable) {
                        // The handle is also kept on its own so onCleared can dispose it directly;
                        // disposing it a second time through the container has no further effect.
                        fetchUserDisposable = d
                        disposables.add(d)
                    }

                    override fun onComplete() {
                    }
                })
    }

    private fun setUserState(userStatusResponse: MonopolyUserStatusResponse?) {
        userState.setValue(userStatusResponse)
    }

    /**
     * After clearing, the next getUserState call starts a new fetch.
     */
    fun clearUserState() {
        userState.setValue(null)
    }

    fun fetchRecentOrders() {
        // A non-null value, even an empty list, stops any later fetch. On error the value stays
        // null, so a later call retries.
        if (recentOrders.getValue() == null) {
            (DataSourceHelper.getOrderModuleInteractor().getRecentOrders(MAX_ORDERS) as Single<List<RecentOrder>>)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : McDObserver<List<RecentOrder>>() {
                        override fun onResponse(recentOrderList: List<RecentOrder>) {
                            recentOrders.setValue(recentOrderList)
                        }

                        override fun onError(e: McDException) {
                            McDLog.log("Do nothing")
                        }
                    })
        }
    }

    /**
     * type is only used on the first call; later calls return the same LiveData whatever type is
     * passed.
     */
    fun getCampaign(type: String?): LiveData<CampaignData?>? {
        if (liveCampaignData == null) {
            liveCampaignData = MutableLiveData<CampaignData?>()
            fetchCampaign(type!!)
            return liveCampaignData
        }
        return liveCampaignData
    }

    fun getError(): MutableLiveData<Throwable?> {
        return error
    }

    /**
     * Once the old holder is dropped, getRecentResponse creates a new LiveData and starts a fetch.
     * Observers of the old instance receive no further updates.
     */
    fun getForcedRecentResponse(): MutableLiveData<List<WinListPrizeCollection>?>? {
        recentResponse = null
        return getRecentResponse()
    }

    fun getGetUserStateURLForRecent(): String? {
        return getUserStateURLForRecent
    }

    fun getRecentOrders(): LiveData<List<RecentOrder>?> {
        return recentOrders
    }

    fun getRecentResponse(): MutableLiveData<List<WinListPrizeCollection>?>? {
        if (recentResponse == null) {
            recentResponse = MutableLiveData<List<WinListPrizeCollection>?>()
            // Uses whatever campaignData and campaignPage hold at this moment.
            fetchRecent(campaignData, campaignPage)
            return recentResponse
        }
        return recentResponse
    }

    fun getUserState(): LiveData<MonopolyUserStatusResponse?> {
        // Null covers never loaded, cleared and failed alike, and each of these starts a fetch.
        if (userState.getValue() == null) {
            fetchUserState(campaignData, campaignPage)
        }
        return userState
    }

    /**
     * Falls back to true when no value is set, matching the initial value of
     * mBackNavigationPossible.
     */
    fun isBackNavigationPossible(): Boolean {
        if (mBackNavigationPossible.getValue() == null) {
            return true
        } else {
            return mBackNavigationPossible.getValue() as Boolean
        }
    }

    public override fun onCleared() {
        super.onCleared()
        if (fetchUserDisposable != null) {
            fetchUserDisposable!!.dispose()
        }
        // After dispose, the container also disposes any subscription added to it later.
        disposables.dispose()
    }

    fun setBackNavigationPossible(canGoBack: Boolean) {
        mBackNavigationPossible.setValue(canGoBack)
    }

    fun setGetUserStateURL(getUserStateURL: String?) {
        this.getUserStateURL = getUserStateURL
    }

    /**
     * Creates the holder if it is missing, so a result always has a LiveData to land in, even when
     * it arrives after a reset.
     */
    fun setRecentResponse(recentResponse: List<WinListPrizeCollection>?) {
        if (this.recentResponse == null) {
            this.recentResponse = MutableLiveData<List<WinListPrizeCollection>?>()
        }
        this.recentResponse!!.setValue(recentResponse)
    }

    fun setUserStateURLForRecent(userStateURLForRecent: String?) {
        getUserStateURLForRecent = userStateURLForRecent
    }

    companion object {
        /**
         * Upper limit passed to the recent-orders request.
         */
        private val MAX_ORDERS: Int = 500
    }
}
