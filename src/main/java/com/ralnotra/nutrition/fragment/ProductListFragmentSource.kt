/*
 * Hands back the Fragment given at construction, and reports each call to telemetry. invoke wraps
 * the call in an AspectJ join point built from the companion's shared static part. traceAndReturn
 * fetches the fragment through getFragment, passes it to the manager from getGtManager(), then
 * returns it.
 */
package com.ralnotra.nutrition.fragment

import androidx.fragment.app.Fragment

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.nutrition.aop.AspectLogging

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

// Anonymous class created from Fragment.viewModels$default
@Suppress("DEPRECATION")
class ProductListFragmentSource(
    @JvmField val fragment: Fragment
) : () -> Fragment {

    @Suppress("unused")
    companion object {
        init {
            // The companion's first load sets joinPointStaticPart before invoke can read it.
            initJoinPoints()
        }

        lateinit var joinPointStaticPart: JoinPoint.StaticPart

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("FragmentViewModelLazy.kt", ProductListFragmentSource::class.java)
            joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "invoke", "com.ralnotra.nutrition.fragment.NutritionProductListFragment\$special\$\$inlined\$viewModels\$default\$1", "", "", "", "androidx.fragment.app.Fragment"), 107)
        }

        @JvmStatic
        fun getFragment(anonymousClassInstance: ProductListFragmentSource, joinPoint: JoinPoint): Fragment {
            // No lookup happens: the same fragment instance is returned on every call.
            return anonymousClassInstance.fragment
        }

        @JvmStatic
        fun traceAndReturn(anonymousClassInstance: ProductListFragmentSource, joinPoint: JoinPoint, aspectInstance: AspectLogging, pjp: ProceedingJoinPoint): Any? {
            val result = getFragment(anonymousClassInstance, pjp)
            // A null manager skips tracking without changing the returned fragment.
            McDTelemetryManager.Companion.getGtManager()?.trackMethodExecution(pjp, 0L, 0L, result)
            return result
        }
    }

    override fun invoke(): Fragment {
        val joinPointStaticPart : JoinPoint.StaticPart = Companion.joinPointStaticPart;
        val joinPoint : JoinPoint = Factory.makeJP(joinPointStaticPart, this, this)
        // The Any? result is cast back to Fragment to satisfy the () -> Fragment type.
        return traceAndReturn(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as Fragment
    }
}
