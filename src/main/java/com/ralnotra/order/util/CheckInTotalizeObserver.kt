/*
 * Receives the result of a totalize call for a check-in order, recording a breadcrumb for either
 * outcome before handing off to FoundationalOrderManager. The constructor captures the store,
 * check-in location, sale type, cvv, price type, listener and activity so the response handler
 * receives them unchanged alongside the totalized cart.
 */
package com.ralnotra.order.util

import android.app.Activity

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.order.model.OrderQRCodeSaleType

class CheckInTotalizeObserver(val manager: FoundationalOrderManager,val storeId: Int, val checkInLocationNumber: Int,val saleType: OrderQRCodeSaleType,val cvv: String?, val priceType: Int,val responseCallback: McDListener<*>,val activityContext: Activity): McDObserver<androidx.core.util.Pair<Cart, CartInfo>>() {

    /**
     * Failures go through the same order-error handler the other observers use, reporting to this
     * observer's listener.
     */
    override fun onError(e: McDException) {
        AppCoreUtils.recordBreadCrumbForCheckIn("Totalize Api call failed")
        FoundationalOrderManager.handleOrderError(manager, e, responseCallback)
    }

    override fun onResponse(response: androidx.core.util.Pair<Cart, CartInfo>) {
        AppCoreUtils.recordBreadCrumbForCheckIn("Totalize Api call succeeded")
        FoundationalOrderManager.handleTotalizeResponse(manager, response, storeId, checkInLocationNumber, saleType, cvv, priceType, responseCallback, activityContext)
    }


}
