/*
 * Supplies the CreationExtras used when creating a view model, with each call reported to
 * telemetry. invoke builds a join point from the shared static part and hands it to logInvocation.
 * logInvocation computes the extras through getCreationExtras and then logs them. The static part
 * is assigned in the companion's init block, so it exists before any invoke reads it.
 */
package com.ralnotra.loyalty.dashboard.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class MissedLogVisitIntroCreationExtrasLazy(
    private val extrasProducer: Function0<CreationExtras>?,
    private val owner: Lazy<ViewModelStoreOwner>
): Function0<CreationExtras> {
    companion object {
        /**
         * Set once by initJoinPointStaticPart. Reading it before assignment would throw
         * UninitializedPropertyAccessException, and the init block runs first to prevent that.
         */
        lateinit var invokeStaticPart: JoinPoint.StaticPart

        init {
            initJoinPointStaticPart()
        }

        fun initJoinPointStaticPart() {
            val factory =
                Factory("FragmentViewModelLazy.kt", MissedLogVisitIntroCreationExtrasLazy::class.java)
            // Describes an execution of a method named invoke returning CreationExtras, and every
            // join point this class builds shares this description.
            invokeStaticPart =
                factory.makeSJP("method-execution", factory.makeMethodSig("11", "invoke", "com.ralnotra.loyalty.dashboard.fragments.MissedLogVisitIntroFragment\$special\$\$inlined\$viewModels\$default\$4", "", "", "", "androidx.lifecycle.viewmodel.CreationExtras"), 116)
        }

        // Produces the value and reports it to telemetry when a manager is available
        fun logInvocation(instance: MissedLogVisitIntroCreationExtrasLazy, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val result = getCreationExtras(instance, proceedingJoinPoint)
            // When gtManager is null the logging call is skipped, but the result is still
            // returned.
            McDTelemetryManager.gtManager?.logExecution(proceedingJoinPoint, 0L, 0L, result)
            return result
        }

        /**
         * The owner Lazy is read only when no producer is given, so otherwise its value is never
         * forced. For example, with a null producer and an owner that is not a
         * HasDefaultViewModelProviderFactory, the safe cast yields null and the result is
         * CreationExtras.Empty.
         */
        fun getCreationExtras(
            instance: MissedLogVisitIntroCreationExtrasLazy,
            joinPoint: JoinPoint
        ): CreationExtras {
            // Producer first, then the owner's defaults, then empty extras
            val creationExtras = instance.extrasProducer?.invoke()
                ?: (instance.owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            return creationExtras
        }
    }

    override fun invoke(): CreationExtras {
        // The same instance is passed as both this and target. The cast to ProceedingJoinPoint
        // throws ClassCastException if the join point is not one, and the final cast restores the
        // CreationExtras type that logInvocation returns as Any.
        val point = Factory.makeJP(invokeStaticPart, this, this)
        return MissedLogVisitIntroCreationExtrasLazy.logInvocation(
            this,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        ) as CreationExtras
    }

}
