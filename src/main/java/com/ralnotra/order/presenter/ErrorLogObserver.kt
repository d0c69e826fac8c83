/*
 * Observes a Boolean request on the basket screen, and does its work only on failure. An error is
 * written to the error log under a fixed tag with its message and exception, and then passed to
 * PerfAnalyticsInteractor for error tracking. A successful response leads only to the telemetry
 * entry. Each callback builds a join point from descriptors prepared once in the companion, and
 * then routes through a helper that logs it to telemetry after the handling.
 */
package com.ralnotra.order.presenter

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.orderaop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class ErrorLogObserver(private val presenter: OrderBasketPresenterImpl) : McDObserver<Boolean>() {

    companion object {
        /**
         * Both descriptors are assigned by preClinit during companion initialisation, before any
         * callback reads them.
         */
        private lateinit var onResponseJoinPoint: JoinPoint.StaticPart
        private lateinit var onErrorJoinPoint: JoinPoint.StaticPart

        init {
            preClinit()
        }

        // Builds the join point descriptors used by the logging aspect.
        private fun preClinit() {
            val factory = Factory("OrderBasketPresenterImpl.java", ErrorLogObserver::class.java)
            onResponseJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onResponse", "com.ralnotra.order.presenter.OrderBasketPresenterImpl\$6",
                            "java.lang.Boolean", "aBoolean", "", "void"), 1528)
            onErrorJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onError", "com.ralnotra.order.presenter.OrderBasketPresenterImpl\$6",
                            "com.ralnotra.androidsdk.core.McDException", "e", "", "void"), 1532)
        }

        // Runs the error handling, then reports the execution to telemetry.
        private fun handleErrorWithTelemetry(observer: ErrorLogObserver, e: McDException, point: JoinPoint,
                                             logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The error is logged and tracked first, and telemetry is written afterwards when a
            // manager is present.
            observer.handleErrorLog(e)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        // Runs the response handling, then reports the execution to telemetry.
        private fun handleResponseWithTelemetry(observer: ErrorLogObserver, response: Boolean, point: JoinPoint,
                                                logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The response is handed on and then telemetry is logged; the helper always returns
            // null.
            observer.handleResponse(response)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }

    override fun onResponse(response: Boolean) {
        // The join point records this observer and the Boolean response, and it is logged as the
        // proceeding join point.
        val point = Factory.makeJP(onResponseJoinPoint, this, this, response)
        handleResponseWithTelemetry(this, response, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onError(e: McDException) {
        val point = Factory.makeJP(onErrorJoinPoint, this, this, e)
        handleErrorWithTelemetry(this, e, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private fun handleErrorLog(e: McDException) {
        // The message may be null; the full exception is attached, so its stack trace is kept
        // either way.
        McDLog.error("OrderBasketPresenterImp", e.message, e)
        // Error tracking gets the exception with a null second argument.
        PerfAnalyticsInteractor.getInstance().trackError(e, null)
    }

    private fun handleResponse(response: Boolean) {

    }
}
