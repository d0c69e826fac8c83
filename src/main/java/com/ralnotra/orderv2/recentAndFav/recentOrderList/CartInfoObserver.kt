/*
 * Applies a cart response to the app: it stores the CartInfo in the shared CartViewModel
 * singleton, clears the edit-order flag, notifies order listeners, reports true to the listener
 * and then starts fetching suggestive-sell products. The listener must be set before any callback.
 * On error the listener gets a null result plus the exception, and the shared cart is left
 * unchanged.
 */
package com.ralnotra.orderv2.recentAndFav.recentOrderList

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.util.DYSessionIdHelper
import com.ralnotra.mcdcoreapp.common.util.DYSuggestiveSellHelper
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.order.util.OrderHelper

class CartInfoObserver : McDObserver<CartInfo>() {
    lateinit var listener: McDListener<Boolean?>
    override fun onResponse(cartInfo: CartInfo) {

        if (DYSessionIdHelper.isCartEmpty()) {
            DYSessionIdHelper.createNewDYSessionId()
        }

        CartViewModel.getInstance().cartInfo = cartInfo

        CartViewModel.getInstance().isFromEditOrder = false
        OrderHelper.notifyForOrderUpdate()
        listener.onResponse(true, null, null)
        DYSuggestiveSellHelper.fetchSuggestiveSellProducts()
    }

    override fun onError(ex: McDException) {
        listener.onResponse(null, ex, null)
    }
}
