/*
 * Handles the restaurant-details result that OrderMultiStoreListSelectionActivity requests for one
 * store, with both callbacks wrapped for telemetry. Each callback builds a join point from a
 * static part prepared in the companion and calls its around function. That function runs the
 * handler and then records the execution. A response is saved into the shared store helper and
 * passed to the activity's success callback. An error goes to the activity's error callback and is
 * logged as a breadcrumb against the store id this observer was built with.
 */
package com.ralnotra.restaurant.activity

import androidx.annotation.NonNull

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.restaurant.aop.AspectLogging

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * storeId is read only on the error path; the success path works from the Restaurant it receives
 * instead.
 */
class RestaurantInfoObserver(private val activity: OrderMultiStoreListSelectionActivity, private val storeId: Long) : McDObserver<Restaurant>() {
    companion object {
        private lateinit var onResponsePoint: JoinPoint.StaticPart
        private lateinit var onErrorPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        // Static join points used by the telemetry advice around onResponse and onError
        private fun initJoinPoints() {
            val factory = Factory("OrderMultiStoreListSelectionActivity.java", RestaurantInfoObserver::class.java)
            onResponsePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.restaurant.activity.OrderMultiStoreListSelectionActivity\$4", "com.ralnotra.androidsdk.restaurant.network.model.Restaurant", "response", "", "void"), 377)
            onErrorPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.restaurant.activity.OrderMultiStoreListSelectionActivity\$4", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 383)
        }

        @JvmStatic
        fun handleError(observer: RestaurantInfoObserver, ex: McDException, joinPoint: JoinPoint) {
            // The activity's error callback receives null as its first argument; the breadcrumb
            // then records the store id together with the exception's error code.
            observer.activity.onRestaurantInfoError(null, ex)
            BreadcrumbUtils.reportRestaurantInfoResponse(observer.storeId, ex.getErrorCode())
        }

        @JvmStatic
        fun aroundError(observer: RestaurantInfoObserver, ex: McDException, point: JoinPoint, methodLog: AspectLogging?, proceedingPoint: ProceedingJoinPoint): Any? {
            handleError(observer, ex, proceedingPoint)
            McDTelemetryManager.Companion.getGtManager()?.recordExecution(proceedingPoint, 0, 0, null)
            return null
        }

        @JvmStatic
        fun handleResponse(observer: RestaurantInfoObserver, response: Restaurant, joinPoint: JoinPoint) {
            // The restaurant is stored in the store helper before the activity is notified, so the
            // helper already holds it when onRestaurantInfoSuccess runs.
            DataSourceHelper.getStoreHelper().setRestaurant(response)
            observer.activity.onRestaurantInfoSuccess(response)
        }

        @JvmStatic
        fun aroundResponse(observer: RestaurantInfoObserver, response: Restaurant, point: JoinPoint, methodLog: AspectLogging?, proceedingPoint: ProceedingJoinPoint): Any? {
            handleResponse(observer, response, proceedingPoint)
            McDTelemetryManager.Companion.getGtManager()?.recordExecution(proceedingPoint, 0, 0, null)
            return null
        }
    }

    override fun onError(@NonNull e: McDException) {
        // The join point has this observer as this and target and the exception as its argument;
        // aroundError runs handleError before recording.
        with(Factory.makeJP(onErrorPoint, this, this, e)) {
            aroundError(this@RestaurantInfoObserver, e, this, AspectLogging.aspectOf(), this as ProceedingJoinPoint)
        }
    }

    override fun onResponse(@NonNull response: Restaurant) {
        with(Factory.makeJP(onResponsePoint, this, this, response)) {
            aroundResponse(this@RestaurantInfoObserver, response, this, AspectLogging.aspectOf(), this as ProceedingJoinPoint)
        }
    }
}
