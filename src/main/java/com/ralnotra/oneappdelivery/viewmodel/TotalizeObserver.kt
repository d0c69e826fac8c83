/*
 * Delivers the result of a cart totalize request to a ReviewAndPayVM as either a success or an
 * error resource, with a basket breadcrumb and telemetry for each callback. onResponse and onError
 * each build a join point from a companion static part and pass it to an advice method. That
 * method runs the body, then tracks the join point when a telemetry manager is available. Both
 * outcomes land in getValidateCartResponse, so the newest callback decides what that holder holds.
 */
package com.ralnotra.oneappdelivery.viewmodel

import androidx.core.util.Pair
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.oneappdelivery.aop.AspectLogging
import com.ralnotra.oneappdelivery.model.Resource
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The response pairs the cart with its cart info, and that pair is published unchanged on success.
 */
class TotalizeObserver(private val vm: ReviewAndPayVM) : McDObserver<Pair<Cart, CartInfo>>() {

    override fun onResponse(response: Pair<Cart, CartInfo>) {
        // The whole pair is the single join point argument; the signature in onResponsePart lists
        // it by its raw Pair type.
        val point = Factory.makeJP(onResponsePart, this, this, response)
        publishTotalizeResultAdvice(this, response, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onError(ex: McDException) {
        val point = Factory.makeJP(onErrorPart, this, this, ex)
        reportTotalizeErrorAdvice(this, ex, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {

        /**
         * The companion initializer assigns both parts when the class is initialized, before any
         * callback can use them.
         */
        lateinit var onResponsePart: JoinPoint.StaticPart
        lateinit var onErrorPart: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        // Builds the static join point parts used for execution tracing.
        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("ReviewAndPayVM.java", TotalizeObserver::class.java)
            onResponsePart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onResponse", "com.ralnotra.oneappdelivery.viewmodel.ReviewAndPayVM\$5",
                    "androidx.core.util.Pair", "response", "", "void"
                ), 849
            )
            onErrorPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onError", "com.ralnotra.oneappdelivery.viewmodel.ReviewAndPayVM\$5",
                    "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"
                ), 857
            )
        }

        @JvmStatic
        fun reportTotalizeError(obs: TotalizeObserver, ex: McDException, pjp: JoinPoint) {
            // The failure breadcrumb is recorded first, then the error is logged, and only then is
            // it published, so both records exist before readers of the holder react.
            BreadcrumbUtils.reportBasketOrderEvent(
                "deliveryTotalizeApiFail", ex
            )
            PerfAnalyticsInteractor.getInstance().logError(ex, "")
            // An error replaces any earlier totalize success in the holder, so its readers must
            // check the resource status.
            obs.vm.getValidateCartResponse().value = Resource.error(ex, null, null)
        }

        // Runs the body, then reports the join point to telemetry.
        @JvmStatic
        fun reportTotalizeErrorAdvice(
            obs: TotalizeObserver,
            ex: McDException,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            reportTotalizeError(obs, ex, joinPoint)
            // With no manager, the breadcrumb, log and error resource above still stand; only
            // tracking is skipped.
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun publishTotalizeResult(obs: TotalizeObserver, response: Pair<Cart, CartInfo>, pjp: JoinPoint) {
            // The success breadcrumb carries no exception, so null is passed as the second
            // argument.
            BreadcrumbUtils.reportBasketOrderEvent(
                "deliveryTotalizeApiSuccess", null
            )
            // The success resource is published after the breadcrumb, so that event is recorded
            // even when this write is what readers see.
            obs.vm.getValidateCartResponse().value = Resource.success(response)
        }

        // Runs the body, then reports the join point to telemetry.
        @JvmStatic
        fun publishTotalizeResultAdvice(
            obs: TotalizeObserver,
            response: Pair<Cart, CartInfo>,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // Tracking follows the body outside any try block, so an exception from the body
            // leaves the join point untracked.
            publishTotalizeResult(obs, response, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGtManager()
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }

}
