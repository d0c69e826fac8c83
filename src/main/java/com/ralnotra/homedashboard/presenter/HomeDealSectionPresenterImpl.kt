/*
 * Builds the list of deal cards for a home-screen carousel and keeps a cached copy of that list.
 * fetchDeals picks the logged-in or guest-browse path and reads the device location through
 * locationFetcher. It then requests deals, either by location or by store ids, and runs them
 * through the interactors' filters. getDealCardItems caps the result at maxDealsToShow and
 * handleDealUIRules may add one trailing card before posting the list through dealSectionSnap. The
 * apiException and showLoyaltyRetry flags live on dealSectionSnap and are set on each success or
 * error path, while the cached card list is kept in the local cache under a fixed key.
 */
package com.ralnotra.homedashboard.presenter

import android.location.Location
import androidx.annotation.NonNull
import com.google.gson.reflect.TypeToken
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.common.util.RetryOrphanObserver
import com.ralnotra.homedashboard.listener.HomeDealView
import com.ralnotra.homedashboard.util.HomeDashboardHelper
import com.ralnotra.homedashboard.util.HomeDealHelper
import com.ralnotra.homedashboard.viewmodel.DealViewModel
import com.ralnotra.homedashboard.viewmodel.McdHomeDealSectionSnap
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.mcdcoreapp.helper.interfaces.DealModuleInteractor
import com.ralnotra.mcdcoreapp.listeners.LocationFetcher
import com.ralnotra.mcdcoreapp.location.McdLocationManager
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.offer.listeners.DealErrorListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

class HomeDealSectionPresenterImpl(
    private val dealSectionSnap: McdHomeDealSectionSnap?,
    private val homeDealView: HomeDealView,
    private val fromScreen: String?
) : HomeDealSectionPresenter {
    private var errorMessage: String? = null
    private var errorListener: DealErrorListener? = null
    /**
     * Default carousel cap, replaced in init only when the screen is the loyalty screen.
     */
    private var maxDealsToShow = 5
    private val compositeDisposable = CompositeDisposable()
    private val itemFlags: MutableMap<Int, Boolean> = HashMap()
    private val locationFetcher: LocationFetcher?

    init {
        getMaxDealsToShowFromConfig()
        locationFetcher = DataSourceHelper.getRestaurantFactory().getLocationFetcher()
        // Construction throws NullPointerException when the factory returns no fetcher.
        Objects.requireNonNull(locationFetcher, "Not a valid Class.")
    }

    private fun getMaxDealsToShowFromConfig() {
        if ("FROM_LOYALTY" == fromScreen) {
            maxDealsToShow = DataSourceHelper.getDealLoyaltyModuleInteractor().maxCarouselItemCount
        }
    }

    override fun fetchDeals() {
        if (HomeDealHelper.isGuestBrowseDealsFlow()) {
            guestBrowseFetchDeals()
        } else {
            checkAndFetchDeals()
        }
    }

    override fun isViewAllEnable(dealList: List<DealViewModel>?): Boolean {
        // True only when there are more entries than the cap, e.g. 6 cards against a cap of 5.
        return !AppCoreUtils.isEmpty(dealList) && dealList!!.size > maxDealsToShow
    }

    override fun onLocationChangeUpdate() {
        fetchDealData()
    }

    private fun checkAndFetchDeals() {
        // Deals need digital-offer support, location enabled and a logged-in user; otherwise
        // nothing is requested and nothing is posted.
        val offersAvailable = DataSourceHelper.getHomeHelper().isDigitalOfferSupported() && McdLocationManager.isLocationEnabled
        if (DataSourceHelper.getAccountProfileInteractor().isLoggedIn() && offersAvailable) {
            fetchDealData()
        }
    }

    private fun guestBrowseFetchDeals() {
        val guestBrowse = HomeDealHelper.isGuestBrowseDealsFlow() && DataSourceHelper.getHomeHelper().isDigitalOfferSupported()
        if (guestBrowse && LocationUtil.isLocationEnabled()) {
            fetchDealData()
        } else if (guestBrowse && !LocationUtil.isLocationEnabled()) {
            // Without a location, generic deals are requested
            performGetDealsApiCall(0.0, 0.0, DataSourceHelper.getDealModuleInteractor())
        }
    }

    private fun fetchDealData() {
        getCurrentLocation()
    }

    private fun handleOfferResponse(offers: List<Deal>?) {
        // Filters are applied before the card list is built, so the cap counts only the deals that
        // remain.
        DataSourceHelper.getDealFilterInterface().applyDealFilters(offers)
        getDealsForHomeCard(offers)
    }

    private fun getDealsForHomeCard(offers: List<Deal>?) {
        // A null or empty list becomes an empty list, which still posts an empty card list to the
        // view.
        getDealCardItems(if (AppCoreUtils.isEmpty(offers)) ArrayList<Deal>() else offers!!)
    }

    private fun getDealCardItems(dealsItems: List<Deal?>) {
        val dealCards = ArrayList<DealViewModel>()
        DataSourceHelper.getDealModuleInteractor().sortOffersByDisplayOrder(dealsItems)
        for (dealItem in dealsItems) {
            // Stops once the cap is reached; null entries are skipped and do not count toward it.
            if (dealCards.size == maxDealsToShow) {
                break
            }
            if (dealItem != null) {
                // View type 1: regular deal card
                dealCards.add(getDealsCard(dealItem, 1))
            }
        }
        handleDealUIRules(dealCards, dealsItems)
    }

    private fun handleDealUIRules(
            dealCardsHome: MutableList<DealViewModel>,
            originalList: List<Deal?>
    ) {
        // Worked cases with a cap of 5: 1 deal gives 1 card plus a type 3 card; 8 deals give 5
        // cards plus a type 2 card; exactly 5 deals give 5 cards and nothing is added.
        // originalList.size also counts null entries.
        if (dealCardsHome.size == 1) {
            // View type 3: card shown next to a single deal
            dealCardsHome.add(getDealsCard(null, 3))
        } else if (originalList.size > maxDealsToShow && dealCardsHome.isNotEmpty()) {
            // View type 2: "view all" card
            dealCardsHome.add(getDealsCard(null, 2))
        }
        // Without a snap the cards are built but never posted.
        if (dealSectionSnap != null) {
            dealSectionSnap.getDeals().postValue(dealCardsHome)
        }
    }

    override fun shouldUpdate(dealCardsHome: List<DealViewModel>?): Boolean {
        val dealsDataForUI = getDealsDataForUI()
        var update = false
        val size = if (AppCoreUtils.isNotEmpty(dealsDataForUI)) dealsDataForUI!!.size else 0
        // Compares the cached list with the given list, treating null as size 0. A size difference
        // forces an update, two empty lists never do, and equal non-zero sizes fall back to list
        // equality.
        if (size != (if (AppCoreUtils.isNotEmpty(dealCardsHome)) dealCardsHome!!.size else 0)) {
            update = true
        } else if (size != 0) {
            update = dealsDataForUI != dealCardsHome
        }
        return update
    }

    override fun addToCache(dealCardsHome: List<DealViewModel>?) {
        // An empty list after an API error clears the cache instead of storing an empty list. In
        // that case dealSectionSnap must be non-null or the !! throws.
        if (AppCoreUtils.isEmpty(dealCardsHome) && dealSectionSnap!!.isApiException()) {
            HomeDashboardHelper.clearDealsUICache()
        } else {
            updateDealsUICache(dealCardsHome)
        }
    }

    fun setApiException(apiException: Boolean) {
        dealSectionSnap?.setApiException(apiException)
    }

    fun setShowLoyaltyRetry(showLoyaltyRetry: Boolean) {
        dealSectionSnap?.setShowLoyaltyRetry(showLoyaltyRetry)
    }

    override fun isShowLoyaltyRetry(): Boolean {
        return dealSectionSnap?.isShowLoyaltyRetry() ?: false
    }

    /**
     * When dealItem is null (view types 2 and 3), only the view type is set and the stored deal is
     * null.
     */
    private fun getDealsCard(dealItem: Deal?, viewType: Int): DealViewModel {
        val cardItem = DealViewModel()
        if (dealItem != null) {
            setDealData(cardItem, dealItem)
            cardItem.setOfferId(dealItem.offerId)
        }
        cardItem.setViewType(viewType)
        cardItem.setDeal(dealItem)
        return cardItem
    }

    private fun setDealData(card: DealViewModel, dealItem: Deal) {
        // Only non-empty fields are copied, so the card keeps its own defaults for missing data.
        if (!AppCoreUtils.isEmpty(dealItem.name)) {
            card.setName(dealItem.name)
        }
        if (!AppCoreUtils.isEmpty(dealItem.imageUrl)) {
            card.setImageUrl(dealItem.imageUrl)
        }
        if (dealItem.localValidThrough != null) {
            card.setValidThrough(dealItem.localValidThrough)
        }
    }

    override fun setErrorListener(errorListener: DealErrorListener?) {
        this.errorListener = errorListener
    }

    private fun getCurrentLocation() {
        if (locationFetcher != null) {
            // The error flag is reset before each location fetch, so an earlier failure does not
            // persist into a new attempt.
            setApiException(false)
            locationFetcher.fetchLocation(ApplicationContext.getAppContext())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(locationObserver())
        } else {
            setApiException(true)
            setShowLoyaltyRetry(true)
            handleOfferResponse(null)
        }
    }

    private fun locationObserver(): McDObserver<Location> {
        // This is the only observer added to compositeDisposable, so onStop cancels pending
        // location callbacks but not deal requests.
        val deviceObserver = object : McDObserver<Location>() {
            override fun onResponse(@NonNull currentLocation: Location) {
                // Login or guest-browse state is checked again when the location arrives, because
                // it may have changed while the fetch was running.
                if (DataSourceHelper.getAccountProfileInteractor().isLoggedIn() || HomeDealHelper.isGuestBrowseDealsFlow()) {
                    getDeals(currentLocation)
                }
            }

            // A location failure marks the API error, shows retry and posts an empty card list.
            override fun onError(@NonNull ex: McDException) {
                setApiException(true)
                setShowLoyaltyRetry(true)
                handleOfferResponse(null)
            }
        }
        compositeDisposable.add(deviceObserver)
        return deviceObserver
    }

    private fun getDeals(location: Location) {
        // The in-memory offers cache is cleared before a fresh request so stale offers are not
        // served.
        HomeDealHelper.cleaInMemoryOffersCache()
        performGetDealsApiCall(location.latitude, location.longitude, DataSourceHelper.getDealModuleInteractor())
    }

    internal fun performGetDealsApiCallWithStoreID(storeIds: Array<Long?>, location: Location) {
        val dealModuleInteractor = DataSourceHelper.getDealModuleInteractor()
        val dealsObserver = object : McDObserver<List<Deal>>() {
            override fun onResponse(@NonNull response: List<Deal>) {
                // Filters work in place on the response list. An empty response, a dead view or a
                // missing filter interface falls back to the location-based request instead of
                // posting.
                if (homeDealView.isAlive() && AppCoreUtils.isNotEmpty(response) && DataSourceHelper.getDealFilterInterface() != null) {
                    dealModuleInteractor.removeExpiredOffers(response, null)
                    dealModuleInteractor.removeActiveRewards(response)
                    DataSourceHelper.getDealFilterInterface().removeIneligibleDeals(response, null)
                    DataSourceHelper.getDealFilterInterface().removeUnavailableDeals(response, null)
                    dealModuleInteractor.filterOffersWithControlOffer(response)
                    dealModuleInteractor.removeSlpOffers(response, null)
                    val dealCards = DataSourceHelper.getDealModuleInteractor().filterAETOffers(response)
                    handleOfferResponse(dealCards)
                    HomeDealHelper.setInMemoryOffersCache(dealCards)
                } else {
                    performGetDealsApiCall(location.latitude, location.longitude, DataSourceHelper.getDealModuleInteractor())
                }
            }

            // Errors are ignored once the view is gone; otherwise an empty card list is posted and
            // the retry flag is left unchanged.
            override fun onError(@NonNull ex: McDException) {
                if (homeDealView.isAlive()) {
                    PerfAnalyticsInteractor.getInstance().recordError(ex, null)
                    setApiException(true)
                    handleOfferResponse(null)
                }
            }
        }
        dealModuleInteractor.getDealsByStoreId(storeIds, null, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dealsObserver)
    }

    internal fun performGetDealsApiCall(latitude: Double, longitude: Double, dealModuleInteractor: DealModuleInteractor) {
        // The Location object only carries latitude and longitude into getDeals.
        val location = Location("")
        location.longitude = longitude
        location.latitude = latitude
        // This observer is registered as pending rather than subscribed directly; it is called
        // through the shared dealsObserver.
        val dealObserver = object : McDObserver<List<Deal>>() {
            override fun onResponse(@NonNull response: List<Deal>) {
                // Starts empty, so a dead view, an empty response or a missing filter interface
                // still posts an empty card list and stores an empty list in the in-memory cache.
                var dealCards: MutableList<Deal> = ArrayList()
                if (homeDealView.isAlive() && AppCoreUtils.isNotEmpty(response) && DataSourceHelper.getDealFilterInterface() != null) {
                    // The response is copied into a new list before the in-place filters run.
                    dealCards.addAll(response)
                    dealModuleInteractor.removeExpiredOffers(dealCards, null)
                    dealModuleInteractor.removeActiveRewards(dealCards)
                    DataSourceHelper.getDealFilterInterface().removeIneligibleDeals(dealCards, null)
                    DataSourceHelper.getDealFilterInterface().removeUnavailableDeals(dealCards, null)
                    dealModuleInteractor.filterOffersWithControlOffer(dealCards)
                    dealModuleInteractor.filterOffersWithControlOffer(dealCards)
                    dealModuleInteractor.removeSlpOffers(dealCards, null)
                    val segmentedOffers = dealModuleInteractor.getSegmentedOfferCount(dealCards, null)
                    // Worked example: 7 deals left after filtering, 3 of them segmented, stores 3
                    // and 4 in the local cache.
                    val nonSegmentedOffers = dealCards.size - segmentedOffers
                    DataSourceHelper.getLocalCacheManagerDataSource()
                        .putInt("segmented_offer_count", segmentedOffers)
                    DataSourceHelper.getLocalCacheManagerDataSource()
                        .putInt("nonsegmented_offer_count", nonSegmentedOffers)
                    dealCards = DataSourceHelper.getDealModuleInteractor().filterAETOffers(dealCards)
                }
                // Any response, even an empty one, clears the retry flag.
                setShowLoyaltyRetry(false)
                handleOfferResponse(dealCards)
                HomeDealHelper.setInMemoryOffersCache(dealCards)
            }

            override fun onError(@NonNull ex: McDException) {
                if (homeDealView.isAlive()) {
                    PerfAnalyticsInteractor.getInstance().recordError(ex, null)
                    setApiException(true)
                    // The beacon is sent only after setErrorMsg has supplied a message.
                    trackLoyaltyErrorBeacon(ex)
                    setShowLoyaltyRetry(true)
                    handleOfferResponse(null)
                    if (errorListener != null) {
                        errorListener!!.onError(ex)
                    }
                }
            }
        }
        // Registering first means this caller is notified even when another request is already in
        // flight and no new call is started.
        DataSourceHelper.getDealLoyaltyModuleInteractor().addPendingObserver(dealObserver)
        val dealsObserver = DataSourceHelper.getDealLoyaltyModuleInteractor().dealsObserver
        // Only one deals request runs at a time; pending observers are notified through the shared observer
        if (!DataSourceHelper.getDealLoyaltyModuleInteractor().isDealsApiInProgress()) {
            // The in-progress flag is set before subscribing, so a second call made meanwhile only
            // adds its pending observer.
            DataSourceHelper.getDealLoyaltyModuleInteractor().setDealsApiInProgress(true)
            dealModuleInteractor.getDeals(location, null, true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .retryWhen(RetryOrphanObserver(1))
                    .subscribe(dealsObserver)
        }
    }

    private fun trackLoyaltyErrorBeacon(ex: McDException?) {
        if (AppCoreUtils.isNotEmpty(errorMessage)) {
            val errorCode: String
            // A null exception is reported with the code "none".
            errorCode = if (ex == null) "none" else ex.errorCode.toString()
            AnalyticsHelper.getInstance().trackErrorBeacon(errorCode, errorMessage, getErrorType(ex))
        }
    }

    private fun getErrorType(ex: McDException?): String {
        if (ex == null) {
            return "none"
        }
        // Any genericErrorCode other than the two listed values is reported as "No Network"; those
        // two are reported as "Back-End".
        return if (ex.genericErrorCode != -10020 && ex.genericErrorCode != -10037) {
            "No Network"
        } else {
            "Back-End"
        }
    }

    override fun setErrorMsg(errMsg: String?) {
        errorMessage = errMsg
    }

    override fun onStop() {
        if (!compositeDisposable.isDisposed) {
            // clear() disposes the current observers but leaves the container usable, so a later
            // fetch can add new ones.
            compositeDisposable.clear()
        }
    }

    override fun getNonExpiredDealDataForUI(): List<DealViewModel>? {
        var dealsDataForUI = getDealsDataForUI()
        // Expired cards are dropped, and the cache is rewritten only when something was removed,
        // e.g. 4 cached cards with 1 expired leaves 3 and a rewrite.
        if (!AppCoreUtils.isEmpty(dealsDataForUI)) {
            val size = dealsDataForUI!!.size
            dealsDataForUI = HomeDealHelper.filterDealsBasedOnExpiry(dealsDataForUI)
            if (size != dealsDataForUI.size) {
                updateDealsUICache(dealsDataForUI)
            }
        }
        return dealsDataForUI
    }

    @Suppress("UNCHECKED_CAST")
    override fun getDealsDataForUI(): List<DealViewModel>? {
        // The Gson TypeToken supplies the generic list type for deserialisation; the cast is
        // unchecked and returns null when nothing is cached.
        return DataSourceHelper.getLocalCacheManagerDataSource()
                .getObject("HOMEDASHBOARD_DEALS_UI_CACHE", object : TypeToken<List<DealViewModel>>() {}.type) as List<DealViewModel>?
    }

    override fun updateDealsUICache(dealsForUi: List<DealViewModel>?) {
        DataSourceHelper.getLocalCacheManagerDataSource().putObject("HOMEDASHBOARD_DEALS_UI_CACHE", dealsForUi)
    }
}
