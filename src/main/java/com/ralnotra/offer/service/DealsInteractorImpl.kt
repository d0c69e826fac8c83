/*
 * Each public fetch builds a Single from DealsDataSourceImpl, runs it through onMain and adds its
 * subscription to disposables. The results go to the matching presenter callback. Deal list
 * failures are turned into McDException by toMcDException, while detail and redemption failures
 * pass only their message. updateOfferHistory is the one method that sends data out rather than
 * fetching.
 */
package com.ralnotra.offer.service

import android.location.Location
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.offer.network.model.OfferAudit
import com.ralnotra.androidsdk.offer.network.model.OfferAuditInfo
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.offer.datasource.DealsDataSourceImpl
import com.ralnotra.offer.presenter.DealsActivityPresenterImpl
import com.ralnotra.offer.util.DealHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Fetches the deals screen's deals (near the user, of a store, for a guest), a deal's detail and its
 * redemption, on the io scheduler, and answers the presenter on the main thread.
 */
class DealsInteractorImpl(private val presenter: DealsActivityPresenterImpl) : DealsInteractor {

    /**
     * Holds each fetch's subscription so that cleanUp can drop them all. clear() keeps the
     * composite usable, so later fetches can still be added.
     */
    private val disposables = CompositeDisposable()
    private val dealsDataSource = DealsDataSourceImpl()

    override fun cleanUp() {
        disposables.clear()
    }

    /**
     * Nullable; when it is null, updateOfferHistory sends its audit entries with a null store id.
     */
    override fun getStoreId(): Long? = DataSourceHelper.getOrderModuleInteractor().currentRestaurantId

    override fun getCurrentLocation() {
        // The location is not returned here; it reaches the presenter through currentLocation.
        LocationUtil.getLastKnownLocationLatLng(ApplicationContext.getAppContext()) { presenter.currentLocation(it) }
    }

    override fun fetchDealsNearLocation(location: Location, isStoreBased: Boolean) =
        fetchDeals(dealsDataSource.getDealsNearby(location, null, isStoreBased, false), isStoreBased)

    override fun fetchStoreDeals(storeId: Long, isStoreBased: Boolean) =
        fetchDeals(dealsDataSource.getDealsByIds(arrayOf(storeId), null as Array<Int>?, isStoreBased, false), isStoreBased)

    override fun fetchGuestDeals(isStoreBased: Boolean) =
        fetchDeals(dealsDataSource.getDeals(isStoreBased, false), isStoreBased)

    /**
     * Unlike fetchDealsNearLocation, forceRefresh goes into the third argument of getDealsNearby,
     * and the presenter is always told isStoreBased false.
     */
    override fun fetchDealsForLocation(location: Location, forceRefresh: Boolean, deal: Deal?) =
        fetchDealsForDeeplink(dealsDataSource.getDealsNearby(location, null, forceRefresh, false), false, deal)

    override fun fetchStoreDealsForDeeplink(storeId: Long, isStoreBased: Boolean, deal: Deal?) =
        fetchDealsForDeeplink(dealsDataSource.getDealsByIds(arrayOf(storeId), null as Array<Int>?, isStoreBased, false), isStoreBased, deal)

    override fun fetchDealDetail(offerPropositionId: Int) {
        // A success goes to dealDetailSuccess, which DealsActivityPresenter does not declare, so
        // this needs the concrete presenter. A failure passes only its message, which may be null.
        disposables.add(onMain(dealsDataSource.getDeal(offerPropositionId))
            .subscribe({ presenter.dealDetailSuccess(it) }, { presenter.dealDetailError(it.message) }))
    }

    /** A redemption detail found for the deal lets it open (status 1); a failure is told as its message. */
    override fun fetchDealRedemptionDetail(offerPropositionId: Int, offerId: Long) {
        // The detail that comes back is not read; only its arrival counts.
        disposables.add(onMain(dealsDataSource.getRedemptionDetail(offerPropositionId, offerId))
            .subscribe({ presenter.dealRedemptionDetailResponse(1) }, { presenter.dealRedemptionDetailError(it.message) }))
    }

    /** Sends the day's audit of the deals shown and removed, and marks today's audit as done. */
    override fun updateOfferHistory(audits: List<OfferAudit>) {
        // Read once, so that every entry in the loop carries the same store id.
        val storeId = getStoreId()?.toString()
        for (audit in audits) {
            val info = OfferAuditInfo()
            info.offerId = audit.offerId
            info.auditType = audit.auditType
            info.storeId = storeId
            // Each entry is sent on its own and its result is not used. storeHistory runs right
            // after the loop, so today's audit counts as done even when the list is empty.
            DataSourceHelper.getDealModuleInteractor().sendDealsAuditInfo(info)
        }
        DealHelper.storeHistory()
    }

    private fun fetchDeals(deals: Single<List<Deal>>, isStoreBased: Boolean) {
        // isStoreBased is captured and sent back, so the presenter knows which kind of fetch
        // answered.
        disposables.add(onMain(deals).subscribe({ presenter.onDealsSuccess(it, isStoreBased) }, { presenter.onDealsError(toMcDException(it)) }))
    }

    private fun fetchDealsForDeeplink(deals: Single<List<Deal>>, isStoreBased: Boolean, deal: Deal?) {
        disposables.add(onMain(deals).subscribe({ presenter.onDealsSuccessForDeeplink(it, isStoreBased, deal) }, { presenter.onDealsError(toMcDException(it)) }))
    }

    /**
     * Work runs on the io scheduler and answers on the main thread; every fetch here goes through
     * this, so all presenter callbacks run on the main thread.
     */
    private fun <T : Any> onMain(single: Single<T>): Single<T> =
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * An McDException passes as it is; any other throwable, for example an IOException, is wrapped
     * in an McDException with code -1.
     */
    private fun toMcDException(throwable: Throwable): McDException =
        throwable as? McDException ?: McDException(-1, throwable)
}
