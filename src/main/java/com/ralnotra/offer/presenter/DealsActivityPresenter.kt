/*
 * The screen's lifecycle and user actions come in through the first methods; results come back
 * through the onDeals, dealDetail and dealRedemptionDetail callbacks, which DealsInteractorImpl
 * calls on its presenter once a fetch ends.
 */
package com.ralnotra.offer.presenter

import android.location.Location
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.common.model.Deal

/** The deals screen's presenter: what the screen asks of it and what the deals interactor answers. */
interface DealsActivityPresenter {
    fun onDestroy()
    fun onPause()
    fun onResume()
    fun onBackBtnPressed()
    fun refreshOffers(forceFetch: Boolean)
    fun fetchOffers()
    /**
     * Receives the device's last known location from DealsInteractorImpl.getCurrentLocation; the
     * location may be null.
     */
    fun currentLocation(location: Location?)
    fun currentLocationForDeeplink(location: Location?, deal: Deal?)
    fun handlePushNotification(offerPropId: Int?, offerPropIdString: String?, deal: Deal?, rewardDealList: List<Deal>?)
    fun dealItemClicked(position: Int, deals: List<Deal>)
    /**
     * Every failed deals list fetch lands here; DealsInteractorImpl wraps a throwable that is not
     * an McDException in one with code -1.
     */
    fun onDealsError(exception: McDException)
    fun onDealsSuccess(deals: List<Deal>, isStoreBased: Boolean)
    /**
     * The deeplink's deal is passed through unchanged from the fetch call, so the answer can be
     * matched to it.
     */
    fun onDealsSuccessForDeeplink(deals: List<Deal>, isStoreBased: Boolean, deal: Deal?)
    fun dealDetailError(errorMessage: String?)
    fun redeemError(e: McDException)
    /**
     * DealsInteractorImpl always sends status 1 when the redemption detail arrives.
     */
    fun dealRedemptionDetailResponse(status: Int)
    fun dealRedemptionDetailError(errorMessage: String?)
    fun shouldShowDealsNotAvailable(): Boolean
    fun redeemSuccessResponse()
    fun initVariables(isNavigationFlowFromHome: Boolean, isNavigationFlowFromHomeDealsRedemption: Boolean,
                      isNavigationFlowFromRestaurantDetails: Boolean, isNavigationFlowFromOrderWall: Boolean)
}
