/*
 * Stores each received CartInfo, including null, on the shared CartViewModel instance.
 */
package com.ralnotra.order.util

import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import io.reactivex.functions.Consumer

internal class CartInfoConsumer : Consumer<CartInfo> {
        @Throws(Exception::class)
        override fun accept(cart: CartInfo?) {
            CartViewModel.getInstance().cartInfo = cart
        }
    }
