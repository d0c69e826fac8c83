/*
 * Exposes the fragment's visit-time check as a no-argument function with each call logged to
 * telemetry. invoke() creates a join point from the companion's static part, and
 * invokeWithTelemetry runs the companion invoke to ask the fragment. It then logs the answer and
 * returns it unchanged, so a null from the fragment reaches the caller as null.
 */
package com.ralnotra.loyalty.dashboard.fragments

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class VisitTimeErrorGetter(private val fragment: ReceiptDetailsEntryFragment) : Function0<String?> {
    override fun invoke(): String? {
        val point = Factory.makeJP(sThisInvokePointcut, this, this)
        // The cast to String? matches the declared return type of isValidVisitTime, which is the
        // only source of the result.
        return invokeWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    companion object {
        lateinit var sThisInvokePointcut: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        fun initJoinPoints() {
            // The Factory is given a source file name and this class, and the signature below
            // names its own declaring type, so both differ from this class's name.
            val factory = Factory("ReceiptDetailsEntryFragment.kt", VisitTimeErrorGetter::class.java)
            sThisInvokePointcut = factory.makeSJP("method-execution", factory.makeMethodSig("11", "invoke", "com.ralnotra.loyalty.dashboard.fragments.ReceiptDetailsEntryFragment\$setIfVisitTimeError\$1", "", "", "", "java.lang.String"), 264)
        }

        fun invoke(convertOfferInfoPoint: VisitTimeErrorGetter, point: JoinPoint): String? {
            return convertOfferInfoPoint.fragment.isValidVisitTime()
        }

        // Computes the value, then reports it to telemetry.
        fun invokeWithTelemetry(convertOfferInfoPoint: VisitTimeErrorGetter, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = invoke(convertOfferInfoPoint, joinPoint)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0, 0, result)
            return result
        }
    }
}
