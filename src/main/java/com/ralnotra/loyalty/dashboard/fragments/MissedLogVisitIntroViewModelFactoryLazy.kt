/*
 * Resolves the ViewModelProvider.Factory for view model creation and reports each resolution to
 * telemetry. invoke builds a join point from the companion's static part, which is set in its init
 * block. logInvocation obtains the factory from getViewModelProviderFactory and logs it before
 * returning it. The owner's default factory is preferred, and the fragment's own default factory
 * is the fallback.
 */
package com.ralnotra.loyalty.dashboard.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * fragment is used only for the fallback. owner is a Lazy whose value is read on every resolution.
 */
class MissedLogVisitIntroViewModelFactoryLazy(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
): Function0<ViewModelProvider.Factory> {
    companion object {
        lateinit var invokeStaticPart: JoinPoint.StaticPart

        init {
            initJoinPointStaticPart()
        }

        fun initJoinPointStaticPart() {
            val factory =
                Factory("FragmentViewModelLazy.kt", MissedLogVisitIntroViewModelFactoryLazy::class.java)
            // Describes an invoke method returning ViewModelProvider.Factory, and it is shared by
            // every join point this class builds.
            invokeStaticPart =
                factory.makeSJP("method-execution", factory.makeMethodSig("11", "invoke", "com.ralnotra.loyalty.dashboard.fragments.MissedLogVisitIntroFragment\$special\$\$inlined\$viewModels\$default\$5", "", "", "", "androidx.lifecycle.ViewModelProvider\$Factory"), 121)
        }

        // Produces the value and reports it to telemetry when a manager is available
        fun logInvocation(instance: MissedLogVisitIntroViewModelFactoryLazy, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val result = getViewModelProviderFactory(instance, proceedingJoinPoint)
            // No telemetry call is made when gtManager is null, and the factory is returned either
            // way.
            McDTelemetryManager.gtManager?.logExecution(proceedingJoinPoint, 0L, 0L, result)
            return result
        }

        /**
         * Reading owner.value initializes the Lazy if it has not been initialized yet. For
         * example, an owner that is not a HasDefaultViewModelProviderFactory yields null from the
         * safe cast, so the fragment's defaultViewModelProviderFactory is returned instead.
         */
        fun getViewModelProviderFactory(
            instance: MissedLogVisitIntroViewModelFactoryLazy,
            joinPoint: JoinPoint
        ): ViewModelProvider.Factory {
            // Owner's default factory, falling back to the fragment's
            val providerFactory = (instance.owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: instance.fragment.defaultViewModelProviderFactory
            return providerFactory
        }
    }

        override fun invoke(): ViewModelProvider.Factory {
            // The cast to ProceedingJoinPoint throws ClassCastException if the join point is not
            // one, and the Any result is cast back to the factory type.
            val point = Factory.makeJP(invokeStaticPart, this, this)
            return MissedLogVisitIntroViewModelFactoryLazy.logInvocation(
                this,
                point,
                AspectLogging.aspectOf(),
                point as ProceedingJoinPoint
            ) as ViewModelProvider.Factory
        }

}
