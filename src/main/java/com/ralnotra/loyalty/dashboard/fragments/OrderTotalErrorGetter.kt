/*
 * Exposes the fragment's order-total check as a no-argument function that logs each result to
 * telemetry. invoke() makes a join point per call, and invokeWithTelemetry asks the fragment
 * through the companion invoke. It then reports the value and returns it as is, so a null from the
 * fragment passes straight through to the caller.
 */
package com.ralnotra.loyalty.dashboard.fragments

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class OrderTotalErrorGetter(private val fragment: ReceiptDetailsEntryFragment) : Function0<String?> {
    override fun invoke(): String? {
        val point = Factory.makeJP(sThisInvokePointcut, this, this)
        return invokeWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    companion object {
        lateinit var sThisInvokePointcut: JoinPoint.StaticPart

        /**
         * The companion's init runs when the class is first loaded, so sThisInvokePointcut is
         * assigned before any instance's invoke reads it.
         */
        init {
            initJoinPoints()
        }

        fun initJoinPoints() {
            val factory = Factory("ReceiptDetailsEntryFragment.kt", OrderTotalErrorGetter::class.java)
            // The signature records a method invoke with no parameters and a java.lang.String
            // return, under the declaring type named in the string rather than this class's own
            // name.
            sThisInvokePointcut = factory.makeSJP("method-execution", factory.makeMethodSig("11", "invoke", "com.ralnotra.loyalty.dashboard.fragments.ReceiptDetailsEntryFragment\$setIfOrderTotalError\$1", "", "", "", "java.lang.String"), 206)
        }

        fun invoke(convertOfferInfoPoint: OrderTotalErrorGetter, point: JoinPoint): String? {
            return convertOfferInfoPoint.fragment.isValidOrderTotal()
        }

        // Computes the value, then reports it to telemetry.
        fun invokeWithTelemetry(convertOfferInfoPoint: OrderTotalErrorGetter, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = invoke(convertOfferInfoPoint, joinPoint)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0, 0, result)
            return result
        }
    }
}
