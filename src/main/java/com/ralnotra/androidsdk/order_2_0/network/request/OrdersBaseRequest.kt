/*
 * Shared base for the order requests. It ties each request to the OrdersManager module, adds a
 * correlation-id header, and reports the subclass's operation name as the request name.
 */
package com.ralnotra.androidsdk.order_2_0.network.request

import androidx.annotation.RestrictTo

import com.ralnotra.androidsdk.core.configuration.module.Module
import com.ralnotra.androidsdk.core.network.request.core.MWBaseRequest
import com.ralnotra.androidsdk.core.telemetry.TelemetryManager
import com.ralnotra.androidsdk.order_2_0.OrdersManager

@RestrictTo
abstract class OrdersBaseRequest<T>: MWBaseRequest<T>() {

    override fun getModule(): Module = OrdersManager.getInstance().module

    override fun getAdditionalHeaders(): MutableMap<String, String> {
        return super.getAdditionalHeaders().apply {
            // TelemetryManager.generateId is called each time the headers are built, rather than
            // once per request object.
            put("mcd-correlation-id", TelemetryManager.getInstance().generateId())
        }
    }

    override fun getRequestName(): String = getOperationName()

    abstract fun getOperationName(): String

}
