/*
 * Supplies the CreationExtras used when a view model is created, and reports every supply to
 * telemetry. invoke builds an AspectJ join point from the static part that the companion prepares
 * once, then passes it to traceAndReturn. traceAndReturn gets the extras from getCreationExtras
 * and hands the result to the manager returned by getGtManager(). The extras come from the
 * optional producer first, then from the owner's defaults, and otherwise are CreationExtras.Empty.
 */
package com.ralnotra.nutrition.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.nutrition.aop.AspectLogging

import kotlin.Lazy

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

// Anonymous class created from Fragment.viewModels$default
@Suppress("DEPRECATION")
class ProductListCreationExtrasSource(
    @JvmField val extrasProducer: (() -> CreationExtras)?,
    @JvmField val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    @Suppress("unused")
    companion object {
        init {
            // This runs when the companion is first loaded, so joinPointStaticPart is set before
            // any invoke reads it; reading the lateinit field earlier would throw.
            initJoinPoints()
        }

        lateinit var joinPointStaticPart: JoinPoint.StaticPart

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("FragmentViewModelLazy.kt", ProductListCreationExtrasSource::class.java)
            joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "invoke", "com.ralnotra.nutrition.fragment.NutritionProductListFragment\$special\$\$inlined\$viewModels\$default\$4", "", "", "", "androidx.lifecycle.viewmodel.CreationExtras"), 116)
        }

        @JvmStatic
        fun getCreationExtras(anonymousClassInstance: ProductListCreationExtrasSource, joinPoint: JoinPoint): CreationExtras {
            val extraProducer = anonymousClassInstance.extrasProducer

            // With no producer, control falls through to the owner; a non-null result from the
            // producer returns at once.
            if (extraProducer != null) {
                val result : CreationExtras? = extraProducer.invoke()
                if (result != null) {
                    return result
                }
            }
            // Reading ownerLazy.value resolves the lazy owner here, and only when the producer
            // supplied nothing.
            val owner = anonymousClassInstance.ownerLazy.value
            // An owner without HasDefaultViewModelProviderFactory has no default extras to offer,
            // so the result is Empty.
            if (owner is HasDefaultViewModelProviderFactory) {
                return owner.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            return CreationExtras.Empty
        }

        @JvmStatic
        fun traceAndReturn(anonymousClassInstance: ProductListCreationExtrasSource, joinPoint: JoinPoint, aspectInstance: AspectLogging, pjp: ProceedingJoinPoint): Any? {
            val result = getCreationExtras(anonymousClassInstance, pjp)
            // When getGtManager() returns null the tracking call is skipped, and the extras are
            // still returned.
            McDTelemetryManager.Companion.getGtManager()?.trackMethodExecution(pjp, 0L, 0L, result)
            return result
        }
    }

    override fun invoke(): CreationExtras {
        val joinPointStaticPart : JoinPoint.StaticPart = Companion.joinPointStaticPart;
        val joinPoint : JoinPoint = Factory.makeJP(joinPointStaticPart, this, this)
        // traceAndReturn returns Any?, so the result is cast back to CreationExtras for the
        // function type's contract.
        return ProductListCreationExtrasSource.traceAndReturn(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as CreationExtras
    }
}
