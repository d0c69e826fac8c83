/*
 * Exposes the fragment's restaurant-number check as a no-argument function with telemetry around
 * each call. invoke() creates a join point from the static part prepared by the companion's init.
 * invokeWithTelemetry calls the companion invoke to ask the fragment, logs the returned value
 * through the telemetry manager when one exists, and returns that value unchanged, null included.
 */
package com.ralnotra.loyalty.dashboard.fragments

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class RestaurantNumberErrorGetter(private val fragment: ReceiptDetailsEntryFragment) : Function0<String?> {
    override fun invoke(): String? {
        val point = Factory.makeJP(sThisInvokePointcut, this, this)
        return invokeWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    companion object {
        lateinit var sThisInvokePointcut: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        fun initJoinPoints() {
            val factory = Factory("ReceiptDetailsEntryFragment.kt", RestaurantNumberErrorGetter::class.java)
            // Built once per class load; every join point created in invoke shares this static
            // part.
            sThisInvokePointcut = factory.makeSJP("method-execution", factory.makeMethodSig("11", "invoke", "com.ralnotra.loyalty.dashboard.fragments.ReceiptDetailsEntryFragment\$setIfRestaurantNumberError\$1", "", "", "", "java.lang.String"), 235)
        }

        fun invoke(convertOfferInfoPoint: RestaurantNumberErrorGetter, point: JoinPoint): String? {
            return convertOfferInfoPoint.fragment.isValidRestaurantNumber()
        }

        // Computes the value, then reports it to telemetry.
        fun invokeWithTelemetry(convertOfferInfoPoint: RestaurantNumberErrorGetter, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // joinPoint and point are the same object made in the instance invoke, cast once to
            // ProceedingJoinPoint, so either could be passed here.
            val result = invoke(convertOfferInfoPoint, joinPoint)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0, 0, result)
            return result
        }
    }
}
