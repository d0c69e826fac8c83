/*
 * Routes the fulfillment detail result for a ReviewAndPayVM into its ETA/fee response holder, and
 * reports each callback to telemetry. onResponse and onError each build a join point from a
 * companion static part and call an advice method. That method runs the body, then passes the join
 * point to the telemetry manager when one is available. Both outcomes write to the same holder, a
 * success resource on response and an error resource on failure, so the most recent callback
 * decides what that holder shows.
 */
package com.ralnotra.oneappdelivery.viewmodel

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.DeliveryDetailFulfillmentDataModel
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.oneappdelivery.aop.AspectLogging
import com.ralnotra.oneappdelivery.model.Resource
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class FulfillmentDetailObserver(private val vm: ReviewAndPayVM) : McDObserver<DeliveryDetailFulfillmentDataModel>() {

    override fun onResponse(response: DeliveryDetailFulfillmentDataModel) {
        // This observer is recorded as both the executing object and the target, with the
        // fulfillment model as the only argument.
        val point = Factory.makeJP(onResponsePart, this, this, response)
        publishFulfillmentDetailAdvice(this, response, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onError(ex: McDException) {
        val point = Factory.makeJP(onErrorPart, this, this, ex)
        reportErrorAdvice(this, ex, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {

        /**
         * The companion initializer assigns these when the class is initialized, so they are set
         * before any callback reads them.
         */
        lateinit var onResponsePart: JoinPoint.StaticPart
        lateinit var onErrorPart: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        // Builds the static join point parts used for execution tracing.
        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("ReviewAndPayVM.java", FulfillmentDetailObserver::class.java)
            onResponsePart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onResponse", "com.ralnotra.oneappdelivery.viewmodel.ReviewAndPayVM\$4",
                    "com.ralnotra.mcdcoreapp.common.model.DeliveryDetailFulfillmentDataModel", "response", "", "void"
                ), 817
            )
            onErrorPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onError", "com.ralnotra.oneappdelivery.viewmodel.ReviewAndPayVM\$4",
                    "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"
                ), 822
            )
        }

        @JvmStatic
        fun reportError(obs: FulfillmentDetailObserver, ex: McDException, pjp: JoinPoint) {
            // The error is logged before it is published, the reverse of the order in
            // ApplyWalletObserver.reportError.
            PerfAnalyticsInteractor.getInstance().logError(ex, "")
            // An error replaces any earlier success in getEtaFeeResponse, so a reader must check
            // the resource status rather than assume data is present.
            obs.vm.getEtaFeeResponse().value = Resource.error(ex, null, null)
        }

        // Runs the body, then reports the join point to telemetry.
        @JvmStatic
        fun reportErrorAdvice(
            obs: FulfillmentDetailObserver,
            ex: McDException,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            reportError(obs, ex, joinPoint)
            // A null manager skips only the tracking; the holder has already been updated.
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun publishFulfillmentDetail(obs: FulfillmentDetailObserver, response: DeliveryDetailFulfillmentDataModel, pjp: JoinPoint) {
            // The response is published unchanged, wrapped in a success resource.
            obs.vm.getEtaFeeResponse().value = Resource.success(response)
        }

        // Runs the body, then reports the join point to telemetry.
        @JvmStatic
        fun publishFulfillmentDetailAdvice(
            obs: FulfillmentDetailObserver,
            response: DeliveryDetailFulfillmentDataModel,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // Tracking follows the body and sits outside any try block, so if the body throws,
            // nothing is tracked.
            publishFulfillmentDetail(obs, response, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }

}
