/*
 * Supplies the orders module's configuration by handing out one lazily created instance and
 * sending endpoint lookups to the base module's setting lookup.
 */
package com.ralnotra.androidsdk.order_2_0.module

import androidx.annotation.RestrictTo

import com.ralnotra.androidsdk.configuration.factory.ConfigurationModule
import com.ralnotra.androidsdk.core.annotation.KeepClass
import com.ralnotra.androidsdk.core.configuration.model.EndPointSetting
import com.ralnotra.androidsdk.core.configuration.module.Module

@KeepClass
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class OrdersModule : ConfigurationModule() {

    @OrdersEndPoints
    override fun getEndPoint(endPoint: String): EndPointSetting? {
        return getEndPointSetting(endPoint)
    }

    /**
     * A source-only marker on getEndPoint; the compiler drops it, so nothing can read it at
     * runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class OrdersEndPoints

    companion object {
        private var instance: OrdersModule? = null

        @get:JvmStatic
        val module: Module?
            get() {
                // The first read creates the instance, and later reads return that same one.
                if (instance == null) {
                    instance = OrdersModule()
                }
                return instance
            }
    }
}
