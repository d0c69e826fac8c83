/*
 * Looks up the ViewModelStore of a lazily supplied owner and reports each lookup to telemetry.
 * invoke creates a join point from the static part prepared in the companion's init block.
 * logInvocation then fetches the store via getViewModelStore and logs it before returning it.
 * Every call reads the owner's current viewModelStore instead of keeping one here.
 */
package com.ralnotra.loyalty.dashboard.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class MissedLogVisitIntroViewModelStoreLazy(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    companion object {
        /**
         * Assigned during companion initialization, before invoke can read it.
         */
        lateinit var invokeStaticPart: JoinPoint.StaticPart

        init {
            initJoinPointStaticPart()
        }

        fun initJoinPointStaticPart() {
            val factory =
                Factory("FragmentViewModelLazy.kt", MissedLogVisitIntroViewModelStoreLazy::class.java)
            // Static description of an invoke method returning ViewModelStore, reused by every
            // join point from this class.
            invokeStaticPart =
                factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "11",
                        "invoke",
                        "com.ralnotra.loyalty.dashboard.fragments.MissedLogVisitIntroFragment\$special\$\$inlined\$viewModels\$default\$3",
                        "",
                        "",
                        "",
                        "androidx.lifecycle.ViewModelStore"
                    ),
                    114
                )
        }

        // Produces the value and reports it to telemetry when a manager is available
        fun logInvocation(
            instance: MissedLogVisitIntroViewModelStoreLazy,
            joinPoint: JoinPoint,
            logging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any {
            val result =
                getViewModelStore(
                    instance,
                    proceedingJoinPoint
                )
            // Runs only when gtManager is non-null, and the store is returned in both cases.
            McDTelemetryManager.gtManager?.logExecution(
                proceedingJoinPoint,
                0L,
                0L,
                result
            )
            return result
        }

        fun getViewModelStore(
            instance: MissedLogVisitIntroViewModelStoreLazy,
            joinPoint: JoinPoint
        ): ViewModelStore {
            // Accessing owner.value runs the Lazy's initializer on first use. Any exception it
            // throws surfaces here, and no telemetry is logged for that call.
            return instance.owner.value.viewModelStore
        }
    }

    override fun invoke(): ViewModelStore {
        // this is passed as both this and target. The cast to ProceedingJoinPoint throws
        // ClassCastException if it does not hold, and the Any result is cast back to
        // ViewModelStore.
        val point = Factory.makeJP(invokeStaticPart, this, this)
        return logInvocation(
            this,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        ) as ViewModelStore
    }

}
