/*
 * Produces the ViewModelStoreOwner by delegating to the producer it was built with, and reports
 * each result to telemetry. invoke makes an AspectJ join point from the companion's static part
 * and passes it to traceAndReturn. traceAndReturn gets the owner through getOwner, hands it to the
 * manager from getGtManager(), and returns it unchanged.
 */
package com.ralnotra.nutrition.fragment

import androidx.lifecycle.ViewModelStoreOwner

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.nutrition.aop.AspectLogging

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

// Anonymous class created from Fragment.viewModels$default
@Suppress("DEPRECATION")
class ProductListViewModelStoreOwnerSource(
    @JvmField val ownerProducer: (() -> ViewModelStoreOwner)
) : () -> ViewModelStoreOwner {

    @Suppress("unused")
    companion object {
        init {
            // initJoinPoints must run before any invoke, because invoke reads the lateinit
            // joinPointStaticPart.
            initJoinPoints()
        }

        lateinit var joinPointStaticPart: JoinPoint.StaticPart

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("FragmentViewModelLazy.kt", ProductListViewModelStoreOwnerSource::class.java)
            joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "invoke", "com.ralnotra.nutrition.fragment.NutritionProductListFragment\$special\$\$inlined\$viewModels\$default\$2", "", "", "", "androidx.lifecycle.ViewModelStoreOwner"), 111)
        }

        @JvmStatic
        fun getOwner(anonymousClassInstance: ProductListViewModelStoreOwnerSource, joinPoint: JoinPoint): ViewModelStoreOwner {
            // The producer is called again on every invoke; nothing here caches the owner, so any
            // reuse depends on the producer or its caller.
            return anonymousClassInstance.ownerProducer.invoke()
        }

        @JvmStatic
        fun traceAndReturn(anonymousClassInstance: ProductListViewModelStoreOwnerSource, joinPoint: JoinPoint, aspectInstance: AspectLogging, pjp: ProceedingJoinPoint): Any? {
            val result = getOwner(anonymousClassInstance, pjp)
            // A null manager means no tracking, but the owner is still returned.
            McDTelemetryManager.Companion.getGtManager()?.trackMethodExecution(pjp, 0L, 0L, result)
            return result
        }
    }

    override fun invoke(): ViewModelStoreOwner {
        val joinPointStaticPart : JoinPoint.StaticPart = ProductListViewModelStoreOwnerSource.joinPointStaticPart;
        val joinPoint : JoinPoint = Factory.makeJP(joinPointStaticPart, this, this)
        // The result comes back as Any? and is cast to ViewModelStoreOwner for the function type.
        return ProductListViewModelStoreOwnerSource.traceAndReturn(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as ViewModelStoreOwner
    }
}
