/*
 * Wraps a cart-product listener so a successful response reaches it as a new ArrayList, while a
 * null response forwards only the incoming exception. Telemetry passes through unchanged.
 */
package com.ralnotra.order.util

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.mcdcoreapp.listeners.McDListener
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo

internal class CopyingCartProductListener(
    internal val manager: OrderingManager,
    internal val listener: McDListener<List<CartProduct>>
) : McDListener<List<CartProduct>> {

    override fun onResponse(
        response: List<CartProduct>?,
        exception: McDException?,
        telemetryData: PerfHttpErrorInfo?
    ) {
        if (response != null) {
            //Do a defensive copy of list being passed
            val cpList = ArrayList<CartProduct>(response)
            // On success the exception is replaced with null, so the wrapped listener gets either
            // a list or an error, never both.
            listener.onResponse(cpList, null, telemetryData)
        } else {
            listener.onResponse(null, exception, telemetryData)
        }
    }

}
