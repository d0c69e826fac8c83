/*
 * Reacts to a cache-clear request, and both outcomes end with the same two steps. Cached order
 * data is cleared through OrderHelper, and then the view is asked to load the cart again. The
 * error path also writes the exception to the debug log. As in the other basket observers, each
 * callback goes through a companion helper that logs a prebuilt join point to telemetry after the
 * work.
 */
package com.ralnotra.order.presenter

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.orderaop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The Boolean carried by a success is not read, so true and false responses are handled the same
 * way.
 */
class ClearCacheObserver(private val presenter: OrderBasketPresenterImpl) : McDObserver<Boolean>() {

    companion object {
        /**
         * Both descriptors are set by preClinit when the companion initialises, before either
         * callback uses them.
         */
        private lateinit var onResponseJoinPoint: JoinPoint.StaticPart
        private lateinit var onErrorJoinPoint: JoinPoint.StaticPart

        init {
            preClinit()
        }

        // Builds the join point descriptors used by the logging aspect.
        private fun preClinit() {
            val factory = Factory("OrderBasketPresenterImpl.java", ClearCacheObserver::class.java)
            onResponseJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onResponse", "com.ralnotra.order.presenter.OrderBasketPresenterImpl\$3",
                            "java.lang.Boolean", "response", "", "void"), 1342)
            onErrorJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onError", "com.ralnotra.order.presenter.OrderBasketPresenterImpl\$3",
                            "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 1348)
        }

        // Runs the error handling, then reports the execution to telemetry.
        private fun handleErrorWithTelemetry(observer: ClearCacheObserver, e: McDException, point: JoinPoint,
                                             logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The local clear and the cart reload finish before telemetry is logged, and telemetry
            // is skipped when no manager exists.
            observer.handleErrorClearCache(e)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        // Runs the response handling, then reports the execution to telemetry.
        private fun handleResponseWithTelemetry(observer: ClearCacheObserver, response: Boolean, point: JoinPoint,
                                                logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            observer.handleResponseClearCache()
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }

    override fun onError(e: McDException) {
        val point = Factory.makeJP(onErrorJoinPoint, this, this, e)
        handleErrorWithTelemetry(this, e, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private fun handleErrorClearCache(e: McDException) {
        McDLog.d(e)
        // Local cached data is cleared even though the request failed, so the reload that follows
        // never starts from the old cache, whatever the outcome.
        OrderHelper.clearCacheData()
        OrderBasketPresenterImpl.view(this.presenter).getCart()
    }

    override fun onResponse(response: Boolean) {
        val point = Factory.makeJP(onResponseJoinPoint, this, this, response)
        handleResponseWithTelemetry(this, response, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private fun handleResponseClearCache() {
        // These are the same steps as the error path without the debug log, so changes to one path
        // normally belong in both.
        OrderHelper.clearCacheData()
        OrderBasketPresenterImpl.view(this.presenter).getCart()
    }
}
