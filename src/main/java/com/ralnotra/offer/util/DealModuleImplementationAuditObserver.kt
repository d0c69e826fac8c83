/*
 * Handles the reply to an offer audit request. A successful response leads to DealHelper storing
 * history, and an error is turned into a localized message and tracked through performance
 * analytics. Both callbacks are wrapped in join points whose advice runs the handling first and
 * then reports to the telemetry manager. The companion assigns both descriptors once, before
 * either callback can use them.
 */
package com.ralnotra.offer.util

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.offer.network.model.OfferAuditResponse
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.offer.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class DealModuleImplementationAuditObserver : McDObserver<OfferAuditResponse> {
    /**
     * The owner is set once, at construction, and never reassigned.
     */
    private val mOwner: DealModuleImplementation

    constructor(owner: DealModuleImplementation) : super() {
        mOwner = owner
    }

    override fun onResponse(response: OfferAuditResponse) {
        // The response becomes the join point's argument, and this observer is both caller and
        // target.
        val point = Factory.makeJP(tjp0, this, this, response)
        onResponse_aroundBody1Advice(this, response, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onError(exception: McDException) {
        // The exception becomes the join point's argument, so the error report carries it through
        // the join point.
        val point = Factory.makeJP(tjp1, this, this, exception)
        onError_aroundBody3Advice(this, exception, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        private lateinit var tjp0: JoinPoint.StaticPart
        /**
         * This is assigned in ajcPreClinit together with tjp0. Both are lateinit and must be set
         * before the callbacks run.
         */
        private lateinit var tjp1: JoinPoint.StaticPart

        init {
            ajcPreClinit()
        }

        private fun ajcPreClinit() {
            val factory = Factory("DealModuleImplementation.java", DealModuleImplementationAuditObserver::class.java)
            tjp0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.offer.util.DealModuleImplementation\$1", "com.ralnotra.androidsdk.offer.network.model.OfferAuditResponse", "response", "", "void"), 946)
            tjp1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.offer.util.DealModuleImplementation\$1", "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"), 951)
        }

        /**
         * Any audit response leads to storeHistory; the response's contents are not read.
         */
        private val onResponse_aroundBody0 = { observer: DealModuleImplementationAuditObserver, response: OfferAuditResponse?, joinPoint: JoinPoint? ->
            DealHelper.storeHistory()
        }

        // Runs the body, then reports the join point to telemetry
        private fun onResponse_aroundBody1Advice(observer: DealModuleImplementationAuditObserver, response: OfferAuditResponse, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // If storeHistory throws, the exception propagates and the telemetry report below is
            // skipped.
            onResponse_aroundBody0(observer, response, joinPoint);
            val manager = McDTelemetryManager.getGTManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * The localized message is computed first because trackException takes it alongside the
         * exception.
         */
        private val onError_aroundBody2 = { observer: DealModuleImplementationAuditObserver, exception: McDException, joinPoint: JoinPoint? ->
            val message = DealHelper.getLocalizedMessage(exception)
            PerfAnalyticsInteractor.getInstance().trackException(exception, message)
        }

        private fun onError_aroundBody3Advice(observer: DealModuleImplementationAuditObserver, exception: McDException, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Exception tracking happens before telemetry, so both happen only when tracking does
            // not throw.
            onError_aroundBody2(observer, exception, joinPoint);
            val manager = McDTelemetryManager.getGTManager()
            manager?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }
    }
}
