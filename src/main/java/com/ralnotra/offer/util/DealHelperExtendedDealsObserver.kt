/*
 * Observes a single list of deals. Each of the three SingleObserver callbacks wraps its call in an
 * AspectJ join point and passes it to an around-advice routine, which runs the callback body and
 * then reports the join point to the telemetry manager. The companion's init block fills the
 * shared join-point descriptors the first time the companion is used, before any callback can read
 * them.
 */
package com.ralnotra.offer.util

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.offer.aop.AspectLogging
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class DealHelperExtendedDealsObserver : SingleObserver<List<Deal>> {
    override fun onSubscribe(d: Disposable) {
        // The observer is recorded as both caller and target, with the disposable as the only
        // argument; the advice requires the ProceedingJoinPoint cast.
        val point = Factory.makeJP(tjp0, this, this, d)
        onSubscribe_aroundBody1Advice(this, d, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onSuccess(deals: List<Deal>) {
        // The received list becomes the join point's argument, so the telemetry report carries the
        // deals through the join point rather than as a separate value.
        val point = Factory.makeJP(tjp1, this, this, deals)
        onSuccess_aroundBody3Advice(this, deals, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onError(e: Throwable) {
        val point = Factory.makeJP(tjp2, this, this, e)
        onError_aroundBody5Advice(this, e, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        /**
         * These descriptors are shared by every instance. Reading one before ajcPreClinit has
         * assigned it throws, because it is lateinit.
         */
        private lateinit var tjp0: JoinPoint.StaticPart
        private lateinit var tjp1: JoinPoint.StaticPart
        private lateinit var tjp2: JoinPoint.StaticPart

        init {
            ajcPreClinit()
        }

        private fun ajcPreClinit() {
            val factory = Factory("DealHelperExtended.java", DealHelperExtendedDealsObserver::class.java)
            tjp0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSubscribe", "com.ralnotra.offer.util.DealHelperExtended\$1", "io.reactivex.disposables.Disposable", "d", "", "void"), 923)
            tjp1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSuccess", "com.ralnotra.offer.util.DealHelperExtended\$1", "java.util.List", "deals", "", "void"), 928)
            tjp2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.offer.util.DealHelperExtended\$1", "java.lang.Throwable", "e", "", "void"), 933)
        }

        private val onSubscribe_aroundBody0 = { observer: DealHelperExtendedDealsObserver, d: Disposable?, joinPoint: JoinPoint? -> }

        // Runs the body, then reports the join point to telemetry
        private fun onSubscribe_aroundBody1Advice(observer: DealHelperExtendedDealsObserver, d: Disposable, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The body runs before reporting, so if it throws, logExecution is never reached and
            // the exception goes back to the caller unreported.
            onSubscribe_aroundBody0(observer, d, joinPoint);
            val manager = McDTelemetryManager.getGTManager()
            // getGTManager() may return null, in which case reporting is skipped and the callback
            // still completes; null fills the result slot because the callback returns nothing.
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        private val onSuccess_aroundBody2 = { observer: DealHelperExtendedDealsObserver, deals: List<Deal?>?, joinPoint: JoinPoint? -> }

        private fun onSuccess_aroundBody3Advice(observer: DealHelperExtendedDealsObserver, deals: List<Deal>, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            onSuccess_aroundBody2(observer, deals, joinPoint);
            val manager = McDTelemetryManager.getGTManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        private val onError_aroundBody4 = { observer: DealHelperExtendedDealsObserver, e: Throwable?, joinPoint: JoinPoint? -> }

        /**
         * The error path keeps the same order, and the Throwable reaches telemetry only as the
         * join point's argument.
         */
        private fun onError_aroundBody5Advice(observer: DealHelperExtendedDealsObserver, e: Throwable, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            onError_aroundBody4(observer, e, joinPoint);
            val manager = McDTelemetryManager.getGTManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }
    }
}
