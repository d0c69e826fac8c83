/*
 * Applies a cart fetched for the order basket. A successful CartInfo is stored in the shared
 * CartViewModel and then pushed to the fragment, while an error is only logged. onResponse and
 * onError build join points from static parts prepared in the companion, and route through around
 * methods. Each around method runs the handler and then logs the execution through the telemetry
 * manager when one exists.
 */
package com.ralnotra.order.fragment

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.orderaop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Keeps only the fragment, which handleCartInfo updates through the receiver.
 */
internal class OrderBasketCartObserver(val fragment: OrderBasketFragment) : McDObserver<CartInfo>() {

    companion object {
        /**
         * Set by initJoinPoints when the companion is initialized. Both describe public void
         * methods on OrderBasketFragment$16.
         */
        lateinit var onResponseJoinPoint: JoinPoint.StaticPart
        lateinit var onErrorJoinPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("OrderBasketFragment.java", OrderBasketCartObserver::class.java)
            onResponseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse",
                    "com.ralnotra.order.fragment.OrderBasketFragment\$16",
                    "com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo", "cartInfo", "",
                    "void"), 3137)
            onErrorJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError",
                    "com.ralnotra.order.fragment.OrderBasketFragment\$16",
                    "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 3143)
        }

        @JvmStatic
        fun aroundHandleCartInfo(@Suppress("UNUSED_PARAMETER")
                                 receiver: OrderBasketCartObserver, cartInfo: CartInfo,
                                 joinPoint: JoinPoint?, aspectLogging: AspectLogging,
                                 proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // The handler finishes before the telemetry call, so an exception from it propagates
            // and leaves the execution unlogged. The null return value carries nothing.
            handleCartInfo(receiver, cartInfo, proceedingJoinPoint)
            val gtManager = McDTelemetryManager.Companion.getGtManager()
            gtManager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun handleCartInfo(receiver: OrderBasketCartObserver, cartInfo: CartInfo,
                           joinPoint: JoinPoint?) {
            // The singleton is assigned before the fragment is updated, so the shared view model
            // already holds the new cart when updateCartInfo runs. If updateCartInfo throws, the
            // singleton keeps the new value anyway.
            CartViewModel.getInstance().cartInfo = cartInfo
            receiver.fragment.updateCartInfo(cartInfo)
        }

        @JvmStatic
        fun aroundLogError(@Suppress("UNUSED_PARAMETER")
                           receiver: OrderBasketCartObserver, ex: McDException,
                           joinPoint: JoinPoint?, aspectLogging: AspectLogging,
                           proceedingJoinPoint: ProceedingJoinPoint): Any? {
            logError(receiver, ex, proceedingJoinPoint)
            val gtManager = McDTelemetryManager.Companion.getGtManager()
            gtManager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun logError(receiver: OrderBasketCartObserver, ex: McDException, joinPoint: JoinPoint?) {
            // Errors change neither the view model nor the fragment, so both keep whatever cart
            // they held before the request.
            McDLog.error(ex)
        }
    }

    override fun onResponse(cartInfo: CartInfo) {
        // The CartInfo becomes the join point's only argument, and the cast relies on the
        // runtime's join point also implementing ProceedingJoinPoint.
        val point = Factory.makeJP(onResponseJoinPoint, this, this, cartInfo)
        aroundHandleCartInfo(this, cartInfo, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    override fun onError(ex: McDException) {
        val point = Factory.makeJP(onErrorJoinPoint, this, this, ex)
        aroundLogError(this, ex, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }
}
