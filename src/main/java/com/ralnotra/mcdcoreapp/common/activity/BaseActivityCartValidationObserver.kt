/*
 * Observes the result of a cart validation call for the activity. Any response sets the flag that
 * makes the validate-cart API be called for ROA and then refreshes the activity's cart UI. An
 * error is recorded with performance analytics. Each public callback builds its own join point
 * from one of two static parts and runs its body through an advice. The advice reports the join
 * point to telemetry once the body has finished.
 */
package com.ralnotra.mcdcoreapp.common.activity

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Holds the activity only to pass it to the cart UI refresh.
 */
internal class BaseActivityCartValidationObserver(private val activity: BaseActivity) : McDObserver<Boolean>() {
    // Join point parts and advice bodies woven in for the logging aspect
    companion object {
        lateinit var onResponsePart: JoinPoint.StaticPart
        lateinit var onErrorPart: JoinPoint.StaticPart

        /**
         * Fills both static parts in the companion's init; onResponse uses one and onError uses
         * the other.
         */
        fun preClinit() {
            val factory = Factory("BaseActivity.java", BaseActivityCartValidationObserver::class.java)
            onResponsePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$10", "java.lang.Boolean", "response", "", "void"), 1592)
            onErrorPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$10", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 1598)
        }

        /**
         * The body runs first; if recordError throws, the telemetry report is skipped.
         */
        fun reportErrorAdvice(self: BaseActivityCartValidationObserver, mcDException: McDException, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.reportError(mcDException, joinPoint)
            val manager = McDTelemetryManager.gtManager
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Reports telemetry only after the flag is set and the UI refresh returns.
         */
        fun applyCartValidationAdvice(self: BaseActivityCartValidationObserver, response: Boolean, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.applyCartValidation(response, joinPoint)
            val manager = McDTelemetryManager.gtManager
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        init {
            preClinit()
        }
    }

    override fun onError(mcDException: McDException) {
        val point = Factory.makeJP(onErrorPart, this, this, mcDException)
        reportErrorAdvice(this, mcDException, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun reportError(mcDException: McDException, joinPoint: JoinPoint) {
        // Records the exception with no additional context; the error path changes no cart state.
        PerfAnalyticsInteractor.getInstance().recordError(mcDException, null)
    }

    override fun onResponse(response: Boolean) {
        val point = Factory.makeJP(onResponsePart, this, this, response)
        applyCartValidationAdvice(this, response, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * The Boolean result is not read, so true and false both set the flag and refresh the UI.
     */
    fun applyCartValidation(response: Boolean, joinPoint: JoinPoint) {
        // The flag is set before the refresh, so the refresh already sees the updated value.
        AppCoreUtils.setCallValidateCartAPIForROA(true)
        BaseActivity.refreshCartUi(this.activity)
    }
}
