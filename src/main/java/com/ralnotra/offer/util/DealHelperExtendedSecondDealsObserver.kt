/*
 * Observes a second single list of deals, separate from the first observer but built the same way.
 * Subscribe, success and error each become a join point that goes to an around-advice routine,
 * which runs the callback body and then reports to the telemetry manager. Three companion-level
 * descriptors, filled once in the init block, tell the callbacks apart in those reports.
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

internal class DealHelperExtendedSecondDealsObserver : SingleObserver<List<Deal>> {
    override fun onSubscribe(d: Disposable) {
        // The disposable becomes the join point's argument, and this observer is both its caller
        // and its target.
        val point = Factory.makeJP(tjp0, this, this, d)
        onSubscribe_aroundBody1Advice(this, d, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onSuccess(deals: List<Deal>) {
        // Only the static part (tjp1) and the argument differ from the other callbacks. The same
        // advice shape handles all three.
        val point = Factory.makeJP(tjp1, this, this, deals)
        onSuccess_aroundBody3Advice(this, deals, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onError(e: Throwable) {
        val point = Factory.makeJP(tjp2, this, this, e)
        onError_aroundBody5Advice(this, e, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        /**
         * These are assigned in ajcPreClinit from the companion's init block, so they are set
         * before any instance callback can run.
         */
        private lateinit var tjp0: JoinPoint.StaticPart
        private lateinit var tjp1: JoinPoint.StaticPart
        private lateinit var tjp2: JoinPoint.StaticPart

        init {
            ajcPreClinit()
        }

        private fun ajcPreClinit() {
            val factory = Factory("DealHelperExtended.java", DealHelperExtendedSecondDealsObserver::class.java)
            // The descriptors name each callback's signature for reporting. The trailing integers
            // are stored as given and are not used in this file.
            tjp0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSubscribe", "com.ralnotra.offer.util.DealHelperExtended\$3", "io.reactivex.disposables.Disposable", "d", "", "void"), 942)
            tjp1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSuccess", "com.ralnotra.offer.util.DealHelperExtended\$3", "java.util.List", "deals", "", "void"), 947)
            tjp2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.offer.util.DealHelperExtended\$3", "java.lang.Throwable", "e", "", "void"), 952)
        }

        private val onSubscribe_aroundBody0 = { observer: DealHelperExtendedSecondDealsObserver, d: Disposable?, joinPoint: JoinPoint? -> }

        // Runs the body, then reports the join point to telemetry
        private fun onSubscribe_aroundBody1Advice(observer: DealHelperExtendedSecondDealsObserver, d: Disposable, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Reporting happens only after the body returns normally.
            onSubscribe_aroundBody0(observer, d, joinPoint);
            val manager = McDTelemetryManager.getGTManager()
            // When getGTManager() returns null, the safe call does nothing and the callback
            // returns as usual.
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        private val onSuccess_aroundBody2 = { observer: DealHelperExtendedSecondDealsObserver, deals: List<Deal?>?, joinPoint: JoinPoint? -> }

        /**
         * Success path: runs the body, then reports with a null result, since onSuccess returns
         * nothing.
         */
        private fun onSuccess_aroundBody3Advice(observer: DealHelperExtendedSecondDealsObserver, deals: List<Deal>, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            onSuccess_aroundBody2(observer, deals, joinPoint);
            val manager = McDTelemetryManager.getGTManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        private val onError_aroundBody4 = { observer: DealHelperExtendedSecondDealsObserver, e: Throwable?, joinPoint: JoinPoint? -> }

        /**
         * Error path: the same body-then-report order. The Throwable is not rethrown here.
         */
        private fun onError_aroundBody5Advice(observer: DealHelperExtendedSecondDealsObserver, e: Throwable, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            onError_aroundBody4(observer, e, joinPoint);
            val manager = McDTelemetryManager.getGTManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }
    }
}
