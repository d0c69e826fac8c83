/*
 * Clears DeliveryHelper's order status info on both a response and an error, ignoring the Boolean
 * value it receives.
 */
package com.ralnotra.delivery.util

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver

internal class DeliveryHelperResponseObserver: McDObserver<Boolean>() {
    override fun onResponse(response: Boolean) {
        DeliveryHelper.clearOrderStatusInfo()
    }

    override fun onError(e: McDException) {
        DeliveryHelper.clearOrderStatusInfo()
    }
}
