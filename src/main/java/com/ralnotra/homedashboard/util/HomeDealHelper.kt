package com.ralnotra.homedashboard.util

import com.ralnotra.homedashboard.viewmodel.DealViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import java.util.Date

/**
 * The home deals section's rules: the guest-browse flow, the offers last received and which cached
 * cards have expired.
 */
object HomeDealHelper {

    private var inMemoryOffers: List<Deal>? = null

    @JvmStatic
    fun isGuestBrowseDealsFlow(): Boolean {
        return DataSourceHelper.getDealModuleInteractor().isGuestBrowseDealsFlow()
    }

    @JvmStatic
    fun setInMemoryOffersCache(offers: List<Deal>?) {
        inMemoryOffers = offers
    }

    @JvmStatic
    fun cleaInMemoryOffersCache() {
        inMemoryOffers = null
    }

    /**
     * Drops the deal cards whose validity has ended; cards without an end date stay.
     */
    @JvmStatic
    fun filterDealsBasedOnExpiry(deals: List<DealViewModel>): List<DealViewModel> {
        val now = Date()
        return deals.filter { it.validThrough == null || !it.validThrough.before(now) }
    }
}
