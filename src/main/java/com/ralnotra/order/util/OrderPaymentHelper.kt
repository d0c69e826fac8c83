package com.ralnotra.order.util

import com.ralnotra.androidsdk.ordering.network.model.request.OrderFulfilmentInfo
import com.ralnotra.mcdcoreapp.sift.SiftHelper

/**
 * The client details that go with an order's fulfilment request.
 */
object OrderPaymentHelper {

    /**
     * Puts the client info on the fulfilment info (Sift's, while Sift is enabled) and the payment
     * provider's device data, when there is any, as the payments' device fingerprint. Returns the
     * same fulfilment info.
     */
    @JvmStatic
    fun getClientInfoForOrderRequest(fulfilmentInfo: OrderFulfilmentInfo, deviceData: String?): OrderFulfilmentInfo {
        if (SiftHelper.getInstance().isSiftEnabled()) {
            fulfilmentInfo.clientInfo = SiftHelper.getInstance().getClientInfo()
        }
        if (deviceData != null) {
            fulfilmentInfo.orderPayments?.forEach { it.setDeviceFingerprintID(deviceData) }
        }
        return fulfilmentInfo
    }
}
