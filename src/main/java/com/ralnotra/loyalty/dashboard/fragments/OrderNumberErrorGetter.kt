/*
 * Exposes the fragment's order-number check as a no-argument function whose every call is reported
 * to telemetry. invoke() wraps the call in a join point built from the companion's shared static
 * part. invokeWithTelemetry then runs the companion invoke to get the fragment's answer, logs it,
 * and hands that same value back to the caller.
 */
package com.ralnotra.loyalty.dashboard.fragments

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class OrderNumberErrorGetter(private val fragment: ReceiptDetailsEntryFragment) : Function0<String?> {
    override fun invoke(): String? {
        // Each call makes a fresh join point from the shared static part, with this instance as
        // both this and target and no arguments.
        val point = Factory.makeJP(sThisInvokePointcut, this, this)
        // The cast to ProceedingJoinPoint holds because Factory.makeJP returns an object that
        // implements it; the cast to String? matches what isValidOrderNumber returns.
        return invokeWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    companion object {
        lateinit var sThisInvokePointcut: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        fun initJoinPoints() {
            val factory = Factory("ReceiptDetailsEntryFragment.kt", OrderNumberErrorGetter::class.java)
            sThisInvokePointcut = factory.makeSJP("method-execution", factory.makeMethodSig("11", "invoke", "com.ralnotra.loyalty.dashboard.fragments.ReceiptDetailsEntryFragment\$setIfOrderNumberError\$1", "", "", "", "java.lang.String"), 220)
        }

        fun invoke(convertOfferInfoPoint: OrderNumberErrorGetter, point: JoinPoint): String? {
            return convertOfferInfoPoint.fragment.isValidOrderNumber()
        }

        // Computes the value, then reports it to telemetry.
        fun invokeWithTelemetry(convertOfferInfoPoint: OrderNumberErrorGetter, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = invoke(convertOfferInfoPoint, joinPoint)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0, 0, result)
            return result
        }
    }
}
