/*
 * Handles a combined cart and cart-info result. On success it stores the pair, applies the
 * auto-EVM flag, then reports only the Cart to the listener. On error it logs and reports a null
 * cart with the exception.
 */
package com.ralnotra.order.util

import androidx.core.util.Pair
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.mcdcoreapp.listeners.McDListener

internal class CartObserver(val isAutoEVM: Boolean, val requestListener: McDListener<Any>?) : McDObserver<Pair<Cart, CartInfo>>() {
        override fun onResponse(response: Pair<Cart, CartInfo>) {
            OrderHelper.setCart(response)
            OrderHelperExtended.checkAndSetAutoEVM(isAutoEVM)
            OrderHelper.notifyCartResult(response.first, null, requestListener)
        }

        override fun onError(exception: McDException) {
            McDLog.d(exception)
            OrderHelper.notifyCartResult(null, exception, requestListener)
        }
    }
