/*
 * Declares the callbacks through which the presenter drives the deals screen: queries for the
 * network, the location setting and permission, loading and error display, and navigation to a
 * deal's detail. DealsActivity implements every one.
 */
package com.ralnotra.offer.activity

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.common.model.Deal

/** What DealsActivityPresenterImpl asks of the deals screen. */
interface DealsActivityView {
    fun handlePause()
    fun handleResume()
    fun cancelLocationRequest()
    fun isNetworkAvailable(): Boolean
    fun isLocationEnabled(): Boolean
    fun hasLocationPermission(): Boolean
    fun requestLocationPermission(isFromDeeplink: Boolean)
    fun showDealsLoading()
    fun showDeals(deals: List<Deal>, showBackButton: Boolean)
    fun showDealsError(exception: McDException)
    fun showDealNotFound()
    fun showOfferNotAvailableDialog(deal: Deal)
    /**
     * deal may be null; DealsActivity then reports the deal as not found instead of opening
     * anything.
     */
    fun openDealDetail(deal: Deal?, isFromDeeplink: Boolean, rewardDealList: List<Deal>?)
    fun resetDealsView()
    fun showLoader()
    fun hideLoader()
    fun showNoInternetError()
    fun showErrorMessage(message: String?)
    fun showLoyaltyErrorMessage(message: String?)
    fun setServiceTypesVisible(visible: Boolean)
}
