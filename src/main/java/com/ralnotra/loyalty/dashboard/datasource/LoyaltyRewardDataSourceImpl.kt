/*
 * Reads a page of loyalty history, the history grouped by expiry, and one reward's detail from the
 * OfferManager singleton. The two history calls map the SDK's answer through a new
 * LoyaltyHistoryMapper on each emission, while the detail is returned as the SDK gives it.
 */
package com.ralnotra.loyalty.dashboard.datasource

import com.ralnotra.androidsdk.offer.OfferManager
import com.ralnotra.androidsdk.offer.network.model.OfferDetail
import com.ralnotra.loyalty.dashboard.mapper.LoyaltyHistoryMapper
import com.ralnotra.loyalty.dashboard.model.HistoryListModel
import com.ralnotra.loyalty.dashboard.model.McDGroupedTransactionHistory
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 * Reads the loyalty history and reward details from the offer SDK and maps them for the screens.
 * The disposable is the screen's, for the requests it keeps.
 */
class LoyaltyRewardDataSourceImpl(private val disposable: CompositeDisposable) : LoyaltyRewardDataSource {

    override fun getLoyaltyHistory(eventTypes: String?, eventCategory: Int?, lastEventTriggeredTime: Long?, pageSize: Int?): Single<List<HistoryListModel>> {
        // A null eventTypes is sent as an empty string. The other nullable arguments go to the SDK
        // as they are.
        return OfferManager.getInstance().fetchTransactionHistory(eventTypes ?: "", eventCategory, lastEventTriggeredTime, pageSize)
            .map { LoyaltyHistoryMapper().mapsTo(it) }
    }

    override fun getGroupedTransactionHistory(past: Int?, future: Int?, forceFetch: Boolean): Single<McDGroupedTransactionHistory> {
        return OfferManager.getInstance().fetchGroupedTransactions(past, future, forceFetch)
            .map { LoyaltyHistoryMapper().mapGroupedHistory(it) }
    }

    override fun getRewardDetail(offerPropositionId: Int): Single<OfferDetail> {
        // No mapping is applied; callers get the SDK's OfferDetail.
        return OfferManager.getInstance().fetchOfferDetail(offerPropositionId)
    }
}
