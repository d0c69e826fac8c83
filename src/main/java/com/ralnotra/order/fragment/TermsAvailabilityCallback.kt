/*
 * Passes the result of a terms-and-conditions availability check to OrderBasketFragment. A
 * positive or negative answer is forwarded as given, and an error is tracked and then forwarded as
 * false. Each callback builds a join point from a static part prepared in the companion. It then
 * calls an around method, which runs the handler first and logs the execution to telemetry
 * afterwards when a manager is available.
 */
package com.ralnotra.order.fragment

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.util.TermsAndConditionsValidator
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.orderaop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * The fragment is the only state held, and both paths end in
 * OrderBasketFragment.onTermsAndConditionsChecked for it.
 */
internal class TermsAvailabilityCallback(val fragment: OrderBasketFragment) :
        TermsAndConditionsValidator.OnTermsAndConditionsAvailable {

    companion object {
        @JvmStatic
        lateinit var onTermsAvailableJoinPoint: JoinPoint.StaticPart

        @JvmStatic
        lateinit var onTermsErrorJoinPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("OrderBasketFragment.java", TermsAvailabilityCallback::class.java)
            // Both static parts describe public void methods on OrderBasketFragment$18. One takes
            // a boolean, the other an McDException.
            onTermsAvailableJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                    "areTermsAndConditionsAvailable", "com.ralnotra.order.fragment.OrderBasketFragment\$18",
                    "boolean", "areNewTncAvailable", "", "void"), 4197)
            onTermsErrorJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError",
                    "com.ralnotra.order.fragment.OrderBasketFragment\$18",
                    "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 4202)
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun setTermsAvailable(receiver: TermsAvailabilityCallback, isTermsAvailable: Boolean, joinPoint: JoinPoint?) {
            // The availability flag is forwarded unchanged, so true and false both reach the
            // fragment through the same method.
            OrderBasketFragment.onTermsAndConditionsChecked(receiver.fragment, isTermsAvailable)
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun aroundSetTermsAvailable(receiver: TermsAvailabilityCallback, isTermsAvailable: Boolean, joinPoint: JoinPoint?, aspectLogging: AspectLogging,
                                    proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // A throw from the handler skips telemetry, and a null telemetry manager skips it too.
            // The returned null carries nothing.
            setTermsAvailable(receiver, isTermsAvailable, proceedingJoinPoint)
            val gtManager = McDTelemetryManager.Companion.getGtManager()
            gtManager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun handleTermsError(receiver: TermsAvailabilityCallback, ex: McDException, joinPoint: JoinPoint?) {
            // The error is tracked first. The fragment then receives false, so a failed check is
            // handled the same way as no new terms being available.
            PerfAnalyticsInteractor.getInstance().trackError(ex, "")
            OrderBasketFragment.onTermsAndConditionsChecked(receiver.fragment, false)
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun aroundHandleTermsError(receiver: TermsAvailabilityCallback, ex: McDException, joinPoint: JoinPoint?, aspectLogging: AspectLogging,
                                   proceedingJoinPoint: ProceedingJoinPoint): Any? {
            handleTermsError(receiver, ex, proceedingJoinPoint)
            val gtManager = McDTelemetryManager.Companion.getGtManager()
            gtManager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }
    }

    override fun areTermsAndConditionsAvailable(areNewTncAvailable: Boolean) {
        // The primitive boolean is boxed with Conversions.booleanObject because join point
        // arguments are stored as objects. The unboxed value is still what reaches the handler.
        val point = Factory.makeJP(onTermsAvailableJoinPoint, this, this,
                Conversions.booleanObject(areNewTncAvailable))
        aroundSetTermsAvailable(this, areNewTncAvailable, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    override fun onError(ex: McDException) {
        val point = Factory.makeJP(onTermsErrorJoinPoint, this, this, ex)
        aroundHandleTermsError(this, ex, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }
}
