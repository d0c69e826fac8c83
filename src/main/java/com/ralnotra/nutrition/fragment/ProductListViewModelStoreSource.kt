/*
 * Provides the ViewModelStore in which view models are kept, taken from a lazily resolved owner,
 * and reports each call to telemetry. invoke builds an AspectJ join point from the static part
 * prepared in the companion and passes it to traceAndReturn. traceAndReturn reads the store
 * through getViewModelStore, gives it to the manager from getGtManager(), then returns it.
 */
package com.ralnotra.nutrition.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.nutrition.aop.AspectLogging

import kotlin.Lazy

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

// Anonymous class created from Fragment.viewModels$default
@Suppress("DEPRECATION")
class ProductListViewModelStoreSource(
    @JvmField val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    @Suppress("unused")
    companion object {
        init {
            // The companion's first load fills joinPointStaticPart ahead of any invoke.
            initJoinPoints()
        }

        lateinit var joinPointStaticPart: JoinPoint.StaticPart

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("FragmentViewModelLazy.kt", ProductListViewModelStoreSource::class.java)
            joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "invoke", "com.ralnotra.nutrition.fragment.NutritionProductListFragment\$special\$\$inlined\$viewModels\$default\$3", "", "", "", "androidx.lifecycle.ViewModelStore"), 114)
        }

        @JvmStatic
        fun getViewModelStore(anonymousClassInstance: ProductListViewModelStoreSource, joinPoint: JoinPoint): ViewModelStore {
            // The first access to ownerLazy.value resolves the owner; later calls reuse the value
            // the Lazy holds.
            val viewModelStoreOwner = anonymousClassInstance.ownerLazy.value
            // The store belongs to the owner, so every call for the same owner yields that owner's
            // viewModelStore.
            return viewModelStoreOwner.viewModelStore
        }

        @JvmStatic
        fun traceAndReturn(anonymousClassInstance: ProductListViewModelStoreSource, joinPoint: JoinPoint, aspectInstance: AspectLogging, pjp: ProceedingJoinPoint): Any? {
            val result = getViewModelStore(anonymousClassInstance, pjp)
            // When getGtManager() gives null no tracking occurs, and the store is returned
            // regardless.
            McDTelemetryManager.Companion.getGtManager()?.trackMethodExecution(pjp, 0L, 0L, result)
            return result
        }
    }

    override fun invoke(): ViewModelStore {
        val joinPointStaticPart : JoinPoint.StaticPart = Companion.joinPointStaticPart;
        val joinPoint : JoinPoint = Factory.makeJP(joinPointStaticPart, this, this)
        // The Any? from traceAndReturn is cast back to ViewModelStore.
        return traceAndReturn(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as ViewModelStore
    }
}
