package com.ralnotra.loyalty.dashboard.datasource

import com.ralnotra.androidsdk.offer.network.model.OfferDetail
import com.ralnotra.loyalty.dashboard.model.HistoryListModel
import com.ralnotra.loyalty.dashboard.model.McDGroupedTransactionHistory
import io.reactivex.Single

/**
 * The member's loyalty history (a page of transactions, the points grouped by expiry) and the
 * detail of one reward, as the history and reward screens show them.
 */
interface LoyaltyRewardDataSource {
    fun getLoyaltyHistory(eventTypes: String?, eventCategory: Int?, lastEventTriggeredTime: Long?, pageSize: Int?): Single<List<HistoryListModel>>

    fun getGroupedTransactionHistory(past: Int?, future: Int?, forceFetch: Boolean): Single<McDGroupedTransactionHistory>

    fun getRewardDetail(offerPropositionId: Int): Single<OfferDetail>
}
