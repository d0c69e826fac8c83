/*
 * Ends the order fragment's terms-and-conditions check on both outcomes. In each case it stops all
 * activity indicators and updates the fragment's loading state. Both validator callbacks build an
 * AspectJ join point from static parts set in the companion initializer, then pass it to a
 * WithTelemetry wrapper. The wrapper runs the plain handler first and then logs the method
 * execution through the telemetry manager.
 */
package com.ralnotra.order.fragment

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.TermsAndConditionsValidator
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.orderaop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * The held fragment is the one whose loading state both handlers update.
 */
internal class OrderFragmentTermsListener(val fragment: OrderFragment) : TermsAndConditionsValidator.OnTermsAndConditionsAvailable {

    override fun areTermsAndConditionsAvailable(newTncAvailable: Boolean) {
        // The Boolean is boxed so the join point can carry it as an argument object.
        val joinPoint = Factory.makeJP(termsAvailableJoinPoint, this, this, Conversions.booleanObject(newTncAvailable))
        onTermsAvailableWithTelemetry(this, newTncAvailable, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    override fun onError(ex: McDException) {
        val joinPoint = Factory.makeJP(onErrorJoinPoint, this, this, ex)
        onTermsErrorWithTelemetry(this, ex, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    companion object {

        lateinit var termsAvailableJoinPoint: JoinPoint.StaticPart

        lateinit var onErrorJoinPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        fun initJoinPoints() {
            val factory = Factory("OrderFragment.java", OrderFragmentTermsListener::class.java)
            // The signature names the parameter areNewTncAvailable, so telemetry reports that name
            // rather than the Kotlin parameter name.
            termsAvailableJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "areTermsAndConditionsAvailable", "com.ralnotra.order.fragment.OrderFragment\$5", "boolean", "areNewTncAvailable", "", "void"), 2770)
            // Declared on OrderFragment$5 with one parameter named ex, like the success signature.
            onErrorJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.order.fragment.OrderFragment\$5", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 2776)
        }

        fun onTermsAvailable(termsListener: OrderFragmentTermsListener, newTncAvailable: Boolean, joinPoint: JoinPoint) {
            // Indicators are stopped before the loading state changes, on the success path and the
            // error path alike.
            AppDialogUtilsExtended.stopAllActivityIndicators()
            // The availability flag is passed through unchanged, so true sets the loading state to
            // true and false sets it to false.
            OrderFragment.accessSetLoadingState(termsListener.fragment, newTncAvailable)
        }

        // Runs the terms callback and reports its execution to telemetry
        fun onTermsAvailableWithTelemetry(termsListener: OrderFragmentTermsListener, newTncAvailable: Boolean, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // The handler runs before logging, so an exception in it means no execution is logged.
            onTermsAvailable(termsListener, newTncAvailable, proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // A null manager skips logging only.
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        fun onTermsError(termsListener: OrderFragmentTermsListener, ex: McDException, joinPoint: JoinPoint) {
            // The error is recorded with an empty message string and no text shown to the user.
            PerfAnalyticsInteractor.getInstance().recordError(ex, "")
            AppDialogUtilsExtended.stopAllActivityIndicators()
            // An error always leaves the loading state false, the same as when no new terms are
            // available.
            OrderFragment.accessSetLoadingState(termsListener.fragment, false)
        }

        // Runs the error callback and reports its execution to telemetry
        fun onTermsErrorWithTelemetry(termsListener: OrderFragmentTermsListener, ex: McDException, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // As on the success path, the handler completes before the telemetry manager is asked
            // to log.
            onTermsError(termsListener, ex, proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // Nothing is returned to the caller, so null is logged as the result.
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }
    }
}
