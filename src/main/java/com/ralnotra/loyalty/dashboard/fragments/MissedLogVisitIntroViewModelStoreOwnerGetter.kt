/*
 * Forwards to a ViewModelStoreOwner producer and reports each call to telemetry. invoke builds a
 * join point from the companion's static part, which is assigned in its init block. logInvocation
 * gets the owner through getViewModelStoreOwner and logs it before returning it. Nothing is cached
 * here, so the producer runs again on every invoke.
 */
package com.ralnotra.loyalty.dashboard.fragments

import androidx.lifecycle.ViewModelStoreOwner
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class MissedLogVisitIntroViewModelStoreOwnerGetter(
    private val producer: Function0<ViewModelStoreOwner>
): Function0<ViewModelStoreOwner> {
    companion object {
        lateinit var invokeStaticPart: JoinPoint.StaticPart

        init {
            initJoinPointStaticPart()
        }

        fun initJoinPointStaticPart() {
            val factory =
                Factory("FragmentViewModelLazy.kt", MissedLogVisitIntroViewModelStoreOwnerGetter::class.java)
            // Static description of an invoke method returning ViewModelStoreOwner, shared by all
            // join points from this class.
            invokeStaticPart =
                factory.makeSJP("method-execution", factory.makeMethodSig("11", "invoke", "com.ralnotra.loyalty.dashboard.fragments.MissedLogVisitIntroFragment\$special\$\$inlined\$viewModels\$default\$2", "", "", "", "androidx.lifecycle.ViewModelStoreOwner"), 111)
        }

        // Produces the value and reports it to telemetry when a manager is available
        fun logInvocation(instance: MissedLogVisitIntroViewModelStoreOwnerGetter, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val result = getViewModelStoreOwner(instance, proceedingJoinPoint)
            // Skipped when gtManager is null, and the owner is returned either way.
            McDTelemetryManager.gtManager?.logExecution(proceedingJoinPoint, 0L, 0L, result)
            return result
        }

        /**
         * Whatever the producer returns or throws passes straight through. A thrown exception
         * means no telemetry is logged for that call.
         */
        fun getViewModelStoreOwner(instance: MissedLogVisitIntroViewModelStoreOwnerGetter, joinPoint: JoinPoint): ViewModelStoreOwner {
            return  instance.producer.invoke()
        }
    }

    override fun invoke(): ViewModelStoreOwner {
        // Passes this as both this and target. The result, typed Any, is cast back to
        // ViewModelStoreOwner.
        val point = Factory.makeJP(invokeStaticPart, this, this)
        return MissedLogVisitIntroViewModelStoreOwnerGetter.logInvocation(
            this,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        ) as ViewModelStoreOwner
    }
}
