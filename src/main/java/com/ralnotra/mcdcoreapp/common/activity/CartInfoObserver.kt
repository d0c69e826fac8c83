package com.ralnotra.mcdcoreapp.common.activity

import android.content.Intent

import androidx.annotation.NonNull

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

/**
 * Listen for the response on getting cart information.
 * `router` and `extras`, `intent`, `destination`, `animationType`  is injected in the constructor.
 * Built with an `activity` instead, it refreshes that screen's basket bag and loyalty points.
 */
internal class CartInfoObserver(
    private val router: DeepLinkRouter?,
    private val extras: Map<String, String>,
    private val intent: Intent?,
    private val destination: String?,
    private val animationType: AppCoreConstants.AnimationType?
) : McDObserver<CartInfo>() {

    var activity: McDBaseActivity? = null
        private set

    constructor(activity: McDBaseActivity) : this(null, emptyMap(), null, null, null) {
        this.activity = activity
    }

    override fun onResponse(@NonNull response: CartInfo) {
        if (activity != null) {
            setCartInfoAndRefresh(response)
            return
        }
        // Cart info is stored in the shared view model before routing, so it is already set when
        // the deep link proceeds.
        CartViewModel.getInstance().cartInfo = response
        router!!.proceedWithDeepLink(extras, intent!!, destination, animationType!!);
    }

    override fun onError(@NonNull ex: McDException) {
        if (activity != null) {
            refreshBasketAndLoyalty(ex)
            return
        }
        // A failed cart fetch does not block navigation. The error is logged and the intent is
        // launched with -1 instead of following the deep link.
        PerfAnalyticsInteractor.getInstance().logError(ex, null)
        router!!.launchActivityWithAnimation(intent, -1, animationType);
    }

    /**
     * Refreshes the basket bag and loyalty points without updating the cart info.
     * @param ex the received error
     */
    fun refreshBasketAndLoyalty(ex: McDException) {
        // On error the stored cart info is left unchanged, but the bag and points are still
        // refreshed. The exception is not logged.
        this.activity!!.renderBasketBag()
        this.activity!!.setLoyaltyPoints()
    }

    /**
     * Stores the cart info, then refreshes the basket bag and loyalty points.
     * @param cartInfo basket response
     */
    fun setCartInfoAndRefresh(cartInfo: CartInfo) {
        // Storing before rendering means any render that reads CartViewModel sees this response.
        CartViewModel.getInstance().cartInfo = cartInfo
        this.activity!!.renderBasketBag()
        this.activity!!.setLoyaltyPoints()
    }
}
