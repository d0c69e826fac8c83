/*
 * Declares the deals section's operations: fetching deals, caching DealViewModel lists for the UI,
 * reacting to location changes, and reporting errors through a DealErrorListener. Every list
 * parameter and list result here is nullable.
 */
package com.ralnotra.homedashboard.presenter

import com.ralnotra.homedashboard.viewmodel.DealViewModel
import com.ralnotra.offer.listeners.DealErrorListener

/**
 * Loads the deals of the home deals section and keeps them cached for the UI.
 */
interface HomeDealSectionPresenter {
    fun fetchDeals()

    fun isViewAllEnable(dealList: List<DealViewModel>?): Boolean

    fun onLocationChangeUpdate()

    fun shouldUpdate(dealCardsHome: List<DealViewModel>?): Boolean

    fun addToCache(dealCardsHome: List<DealViewModel>?)

    fun isShowLoyaltyRetry(): Boolean

    fun setErrorListener(errorListener: DealErrorListener?)

    fun setErrorMsg(errMsg: String?)

    fun onStop()

    fun getNonExpiredDealDataForUI(): List<DealViewModel>?

    fun getDealsDataForUI(): List<DealViewModel>?

    fun updateDealsUICache(dealsForUi: List<DealViewModel>?)
}
