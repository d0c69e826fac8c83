/*
 * Chooses the ViewModelProvider.Factory for building a view model, and reports every choice to
 * telemetry. invoke creates an AspectJ join point from the static part set up in the companion. It
 * then calls traceAndReturn, which picks the factory through getViewModelFactory and passes it to
 * the manager from getGtManager() before returning it. The owner's default factory is preferred,
 * and the fragment's default factory is the fallback.
 */
package com.ralnotra.nutrition.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.nutrition.aop.AspectLogging

import kotlin.Lazy

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

// Anonymous class created from Fragment.viewModels$default
@Suppress("DEPRECATION")
class ProductListViewModelFactorySource(
    @JvmField val fragment: Fragment,
    @JvmField val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    @Suppress("unused")
    companion object {
        init {
            // Loading the companion sets joinPointStaticPart, which every later invoke depends on.
            initJoinPoints()
        }

        lateinit var joinPointStaticPart: JoinPoint.StaticPart

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("FragmentViewModelLazy.kt", ProductListViewModelFactorySource::class.java)
            joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "invoke", "com.ralnotra.nutrition.fragment.NutritionProductListFragment\$special\$\$inlined\$viewModels\$default\$5", "", "", "", "androidx.lifecycle.ViewModelProvider\$Factory"), 121)
        }

        @JvmStatic
        fun getViewModelFactory(anonymousClassInstance: ProductListViewModelFactorySource, joinPoint: JoinPoint): ViewModelProvider.Factory {
            // Resolving ownerLazy here may create the owner on this first access.
            val owner = anonymousClassInstance.ownerLazy.value
            var result: ViewModelProvider.Factory? = null

            // Only owners that implement HasDefaultViewModelProviderFactory can supply a factory;
            // any other owner leaves result null.
            if (owner is HasDefaultViewModelProviderFactory) {
                result = owner.defaultViewModelProviderFactory
            }
            // For example, an owner that is a plain ViewModelStoreOwner leaves result null, so the
            // fragment's defaultViewModelProviderFactory is used.
            return result ?: anonymousClassInstance.fragment.defaultViewModelProviderFactory
        }

        @JvmStatic
        fun traceAndReturn(anonymousClassInstance: ProductListViewModelFactorySource, joinPoint: JoinPoint, aspectInstance: AspectLogging, pjp: ProceedingJoinPoint): Any? {
            val result = getViewModelFactory(anonymousClassInstance, pjp)
            // Tracking is skipped when getGtManager() returns null; the chosen factory is returned
            // either way.
            McDTelemetryManager.Companion.getGtManager()?.trackMethodExecution(pjp, 0L, 0L, result)
            return result
        }
    }

    override fun invoke(): ViewModelProvider.Factory {
        val joinPointStaticPart : JoinPoint.StaticPart = Companion.joinPointStaticPart;
        val joinPoint : JoinPoint = Factory.makeJP(joinPointStaticPart, this, this)
        // The untyped result of traceAndReturn is cast back to ViewModelProvider.Factory.
        return traceAndReturn(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as ViewModelProvider.Factory
    }
}
