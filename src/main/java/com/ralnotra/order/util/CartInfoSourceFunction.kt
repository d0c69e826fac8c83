/*
 * Turns each emitted Boolean into the basket helper interactor's cart-info Single, so the stream
 * continues with CartInfo whatever the Boolean was.
 */
package com.ralnotra.order.util

import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class CartInfoSourceFunction : Function<Boolean, SingleSource<CartInfo>> {
        @Throws(Exception::class)
        override fun apply(isCartAvailable: Boolean): SingleSource<CartInfo> {
            return DataSourceHelper.getBasketHelperInteractor().getCartInfo()
        }
    }
