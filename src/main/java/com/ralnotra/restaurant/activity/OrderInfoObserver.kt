/*
 * Receives the order-info result for OrderMultiStoreListSelectionActivity and routes it through a
 * telemetry wrapper. onResponse and onError each build a join point from a static part that the
 * companion prepares once. Each then hands that join point to the matching around function, which
 * runs the handler and then records the execution with the telemetry manager. The response handler
 * writes the order info to the shared CartViewModel singleton and updates the activity. The error
 * handler stops activity indicators and reports the error to performance analytics.
 */
package com.ralnotra.restaurant.activity

import androidx.annotation.NonNull

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.restaurant.aop.AspectLogging

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class OrderInfoObserver(private val activity: OrderMultiStoreListSelectionActivity) : McDObserver<OrderInfo>() {
    companion object {
        /**
         * Assigned only by initJoinPoints; reading either one before the companion init block has
         * run would throw UninitializedPropertyAccessException.
         */
        private lateinit var onResponsePoint: JoinPoint.StaticPart
        private lateinit var onErrorPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        // Static join points used by the telemetry advice around onResponse and onError
        private fun initJoinPoints() {
            val factory = Factory("OrderMultiStoreListSelectionActivity.java", OrderInfoObserver::class.java)
            onResponsePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.restaurant.activity.OrderMultiStoreListSelectionActivity\$2", "com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo", "response", "", "void"), 231)
            onErrorPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.restaurant.activity.OrderMultiStoreListSelectionActivity\$2", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 241)
        }

        @JvmStatic
        fun handleError(observer: OrderInfoObserver, ex: McDException, joinPoint: JoinPoint) {
            // Indicators are stopped before the error is reported, and nothing else on the screen
            // changes on this path; the report passes null as its second argument.
            AppDialogUtilsExtended.stopAllActivityIndicators()
            PerfAnalyticsInteractor.getInstance().reportError(ex, null)
        }

        @JvmStatic
        fun aroundError(observer: OrderInfoObserver, ex: McDException, point: JoinPoint, methodLog: AspectLogging?, proceedingPoint: ProceedingJoinPoint): Any? {
            handleError(observer, ex, proceedingPoint)
            // getGtManager may return null, in which case the safe call skips recording; the
            // handler above has already run either way, and null is returned because the wrapped
            // callback returns nothing.
            McDTelemetryManager.Companion.getGtManager()?.recordExecution(proceedingPoint, 0, 0, null)
            return null
        }

        @JvmStatic
        fun handleResponse(observer: OrderInfoObserver, response: OrderInfo, joinPoint: JoinPoint) {
            // The order info is stored on the shared cart model whatever it contains; only a
            // response that has a checked-out order makes the activity rebuild its adapter from
            // it.
            CartViewModel.getInstance().orderInfo = response
            if (response.hasCheckedOutOrder()) {
                observer.activity.setUpAdapter(response)
            }
            // Indicators stop and the store map refreshes on every response, including one with no
            // checked-out order.
            AppDialogUtilsExtended.stopAllActivityIndicators()
            observer.activity.getStoreMapFragment().refresh()
        }

        @JvmStatic
        fun aroundResponse(observer: OrderInfoObserver, response: OrderInfo, point: JoinPoint, methodLog: AspectLogging?, proceedingPoint: ProceedingJoinPoint): Any? {
            handleResponse(observer, response, proceedingPoint)
            McDTelemetryManager.Companion.getGtManager()?.recordExecution(proceedingPoint, 0, 0, null)
            return null
        }
    }

    override fun onError(@NonNull e: McDException) {
        // The join point carries this observer as both this and target and the exception as its
        // only argument, and is cast to ProceedingJoinPoint for the around function.
        with(Factory.makeJP(onErrorPoint, this, this, e)) {
            aroundError(this@OrderInfoObserver, e, this, AspectLogging.aspectOf(), this as ProceedingJoinPoint)
        }
    }

    override fun onResponse(@NonNull response: OrderInfo) {
        with(Factory.makeJP(onResponsePoint, this, this, response)) {
            aroundResponse(this@OrderInfoObserver, response, this, AspectLogging.aspectOf(), this as ProceedingJoinPoint)
        }
    }
}
