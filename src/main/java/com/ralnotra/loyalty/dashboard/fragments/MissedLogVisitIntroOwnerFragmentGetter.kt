/*
 * Hands back a fixed Fragment through a Function0 and reports each call to telemetry. invoke
 * builds a join point from the static part set up in the companion's init block. logInvocation
 * then fetches the stored fragment through getFragment before logging it. Every call returns the
 * same fragment that was given to the constructor.
 */
package com.ralnotra.loyalty.dashboard.fragments

import androidx.fragment.app.Fragment
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class MissedLogVisitIntroOwnerFragmentGetter(
    private val fragment: Fragment
): Function0<Fragment> {
    companion object {
        lateinit var invokeStaticPart: JoinPoint.StaticPart

        init {
            initJoinPointStaticPart()
        }

        fun initJoinPointStaticPart() {
            val factory =
                Factory("FragmentViewModelLazy.kt", MissedLogVisitIntroOwnerFragmentGetter::class.java)
            // Describes an invoke method returning Fragment, and all join points from this class
            // share it.
            invokeStaticPart =
                factory.makeSJP("method-execution", factory.makeMethodSig("11", "invoke", "com.ralnotra.loyalty.dashboard.fragments.MissedLogVisitIntroFragment\$special\$\$inlined\$viewModels\$default\$1", "", "", "", "androidx.fragment.app.Fragment"), 107)
        }

        // Produces the value and reports it to telemetry when a manager is available
        fun logInvocation(instance: MissedLogVisitIntroOwnerFragmentGetter, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val result = getFragment(instance, proceedingJoinPoint)
            // Skipped when gtManager is null, and the fragment is returned regardless.
            McDTelemetryManager.gtManager?.logExecution(proceedingJoinPoint, 0L, 0L, result)
            return result
        }

        fun getFragment(instance: MissedLogVisitIntroOwnerFragmentGetter, joinPoint: JoinPoint): Fragment {
            return  instance.fragment
        }
    }

    override fun invoke(): Fragment {
        // Join points carry this instance as both this and target. The result comes back as Any
        // and is cast to Fragment, and the ProceedingJoinPoint cast throws ClassCastException if
        // it does not hold.
        val point = Factory.makeJP(invokeStaticPart, this, this)
        return MissedLogVisitIntroOwnerFragmentGetter.logInvocation(
            this,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint) as Fragment
    }
}
