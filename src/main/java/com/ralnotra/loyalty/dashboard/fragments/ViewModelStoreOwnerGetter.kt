/*
 * Wraps another function that produces a ViewModelStoreOwner, so that each request for the owner
 * is reported to telemetry. invoke() makes a join point, and invokeWithTelemetry calls the
 * companion invoke, which forwards to ownerProducer. The owner it gets back is logged and then
 * returned to the caller unchanged.
 */
package com.ralnotra.loyalty.dashboard.fragments

import androidx.lifecycle.ViewModelStoreOwner
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import kotlin.jvm.functions.Function0
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * ownerProducer is called anew on every invoke and nothing is cached, so each call returns
 * whatever the producer returns at that moment.
 */
class ViewModelStoreOwnerGetter(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        val point = Factory.makeJP(sThisInvokePointcut, this, this)
        return invokeWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ViewModelStoreOwner
    }

    companion object {
        lateinit var sThisInvokePointcut: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        fun initJoinPoints() {
            val factory = Factory("FragmentViewModelLazy.kt", ViewModelStoreOwnerGetter::class.java)
            // The static part declares a no-argument invoke returning
            // androidx.lifecycle.ViewModelStoreOwner, the same type this wrapper returns.
            sThisInvokePointcut = factory.makeSJP("method-execution", factory.makeMethodSig("11", "invoke", "com.ralnotra.loyalty.dashboard.fragments.ReceiptDetailsEntryFragment\$special\$\$inlined\$viewModels\$default\$2", "", "", "", "androidx.lifecycle.ViewModelStoreOwner"), 111)
        }

        fun invoke(convertOfferInfoPoint: ViewModelStoreOwnerGetter, point: JoinPoint): ViewModelStoreOwner {
            return convertOfferInfoPoint.ownerProducer.invoke()
        }

        // Computes the value, then reports it to telemetry.
        fun invokeWithTelemetry(convertOfferInfoPoint: ViewModelStoreOwnerGetter, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // An exception from ownerProducer propagates out before the log line runs, so a failed
            // call is not reported.
            val result = invoke(convertOfferInfoPoint, joinPoint)
            McDTelemetryManager.Companion.getGtManager()?.logMethodExecution(joinPoint, 0, 0, result)
            return result
        }
    }
}
