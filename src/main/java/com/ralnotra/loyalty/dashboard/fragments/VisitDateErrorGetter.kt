/*
 * Exposes the fragment's visit-date check as a no-argument function whose results go to telemetry.
 * invoke() builds a join point from the companion's static part and passes it to
 * invokeWithTelemetry. That method gets the fragment's answer through the companion invoke, logs
 * it, and returns it to the caller exactly as received, null included.
 */
package com.ralnotra.loyalty.dashboard.fragments

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class VisitDateErrorGetter(private val fragment: ReceiptDetailsEntryFragment) : Function0<String?> {
    override fun invoke(): String? {
        val point = Factory.makeJP(sThisInvokePointcut, this, this)
        return invokeWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    companion object {
        /**
         * Assigned by the companion's init on class load; reading it before that would throw
         * UninitializedPropertyAccessException.
         */
        lateinit var sThisInvokePointcut: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        fun initJoinPoints() {
            val factory = Factory("ReceiptDetailsEntryFragment.kt", VisitDateErrorGetter::class.java)
            sThisInvokePointcut = factory.makeSJP("method-execution", factory.makeMethodSig("11", "invoke", "com.ralnotra.loyalty.dashboard.fragments.ReceiptDetailsEntryFragment\$setIfVisitDateError\$1", "", "", "", "java.lang.String"), 250)
        }

        fun invoke(convertOfferInfoPoint: VisitDateErrorGetter, point: JoinPoint): String? {
            return convertOfferInfoPoint.fragment.isValidVisitDate()
        }

        // Computes the value, then reports it to telemetry.
        fun invokeWithTelemetry(convertOfferInfoPoint: VisitDateErrorGetter, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = invoke(convertOfferInfoPoint, joinPoint)
            // The safe call skips logging when no manager is available; the value is returned
            // either way.
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0, 0, result)
            return result
        }
    }
}
