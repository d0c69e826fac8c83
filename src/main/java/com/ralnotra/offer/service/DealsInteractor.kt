/*
 * Each fetch returns nothing, so callers cannot wait on it; its result reaches the presenter
 * through a callback, and cleanUp lets go of the fetches still running.
 */
package com.ralnotra.offer.service

import android.location.Location
import com.ralnotra.androidsdk.offer.network.model.OfferAudit
import com.ralnotra.mcdcoreapp.common.model.Deal

/** The deals screen's fetches; each answers its presenter. */
interface DealsInteractor {
    fun cleanUp()
    fun getStoreId(): Long?
    fun getCurrentLocation()
    fun fetchDealsNearLocation(location: Location, isStoreBased: Boolean)
    fun fetchStoreDeals(storeId: Long, isStoreBased: Boolean)
    fun fetchGuestDeals(isStoreBased: Boolean)
    /**
     * The flag here is forceRefresh, not isStoreBased; DealsInteractorImpl passes it to
     * getDealsNearby where the store-based flag would go.
     */
    fun fetchDealsForLocation(location: Location, forceRefresh: Boolean, deal: Deal?)
    fun fetchStoreDealsForDeeplink(storeId: Long, isStoreBased: Boolean, deal: Deal?)
    fun fetchDealDetail(offerPropositionId: Int)
    fun fetchDealRedemptionDetail(offerPropositionId: Int, offerId: Long)
    fun updateOfferHistory(audits: List<OfferAudit>)
}
