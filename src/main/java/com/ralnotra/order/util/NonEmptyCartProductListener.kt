/*
 * Wraps a cart-product listener so a product list is forwarded only when AppCoreUtils.isEmpty does
 * not report it empty. Otherwise the wrapped listener gets a null response with the incoming
 * exception.
 */
package com.ralnotra.order.util

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo

internal class NonEmptyCartProductListener(
    internal val manager: OrderingManager,
    internal val listener: McDListener<List<CartProduct>>
) : McDListener<List<CartProduct>> {

    override fun onResponse(
        response: List<CartProduct>?,
        exception: McDException?,
        telemetryData: PerfHttpErrorInfo?
    ) {
        if (!AppCoreUtils.isEmpty(response)) {
            // The exception is dropped here, so a passing list always arrives with a null error.
            listener.onResponse(response, null, telemetryData)
        } else {
            listener.onResponse(null, exception, telemetryData)
        }
    }

}
