/*
 * Returns the Fragment it was built with, as a no-argument function that reports each call to
 * telemetry. invoke() makes a join point from the companion's static part, and invokeWithTelemetry
 * fetches the stored fragment through the companion invoke. It logs that fragment as the result
 * and returns the very same instance.
 */
package com.ralnotra.loyalty.dashboard.fragments

import androidx.fragment.app.Fragment
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import kotlin.jvm.functions.Function0
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class OwnerFragmentGetter(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        val point = Factory.makeJP(sThisInvokePointcut, this, this)
        // The cast to non-null Fragment holds because the companion invoke returns the
        // constructor's fragment, which is declared non-null.
        return invokeWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Fragment
    }

    companion object {
        lateinit var sThisInvokePointcut: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        fun initJoinPoints() {
            val factory = Factory("FragmentViewModelLazy.kt", OwnerFragmentGetter::class.java)
            sThisInvokePointcut = factory.makeSJP("method-execution", factory.makeMethodSig("11", "invoke", "com.ralnotra.loyalty.dashboard.fragments.ReceiptDetailsEntryFragment\$special\$\$inlined\$viewModels\$default\$1", "", "", "", "androidx.fragment.app.Fragment"), 107)
        }

        fun invoke(convertOfferInfoPoint: OwnerFragmentGetter, point: JoinPoint): Fragment {
            return convertOfferInfoPoint.fragment
        }

        // Computes the value, then reports it to telemetry.
        fun invokeWithTelemetry(convertOfferInfoPoint: OwnerFragmentGetter, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = invoke(convertOfferInfoPoint, joinPoint)
            // When getGtManager() yields null the log is skipped, but the fragment is still
            // returned.
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0, 0, result)
            return result
        }
    }
}
