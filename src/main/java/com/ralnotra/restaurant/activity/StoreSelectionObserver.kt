/*
 * Completes the switch to a chosen restaurant once a Boolean result arrives for
 * OrderMultiStoreListSelectionActivity, with both callbacks wrapped for telemetry. Each callback
 * builds a join point from a static part set in the companion and calls its around function. That
 * function runs the handler and then records the execution. A response clears cached order data
 * and cart state, saves the restaurant's id locally and tells the activity to pick it. An error is
 * logged, hides progress and is reported to performance analytics.
 */
package com.ralnotra.restaurant.activity

import androidx.annotation.NonNull

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.restaurant.aop.AspectLogging

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * restaurant is fixed at construction and is the one whose id is saved and picked on success.
 */
class StoreSelectionObserver(private val activity: OrderMultiStoreListSelectionActivity, private val restaurant: Restaurant) : McDObserver<Boolean>() {
    companion object {
        private lateinit var onResponsePoint: JoinPoint.StaticPart
        private lateinit var onErrorPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        // Static join points used by the telemetry advice around onResponse and onError
        private fun initJoinPoints() {
            val factory = Factory("OrderMultiStoreListSelectionActivity.java", StoreSelectionObserver::class.java)
            onResponsePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.restaurant.activity.OrderMultiStoreListSelectionActivity\$3", "java.lang.Boolean", "response", "", "void"), 333)
            onErrorPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.restaurant.activity.OrderMultiStoreListSelectionActivity\$3", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 343)
        }

        @JvmStatic
        fun handleError(observer: StoreSelectionObserver, ex: McDException, joinPoint: JoinPoint) {
            // The error path leaves cart and cache untouched, so the state of the previously
            // selected store stays in place.
            McDLog.d(ex)
            observer.activity.hideProgress()
            PerfAnalyticsInteractor.getInstance().reportError(ex, "")
        }

        @JvmStatic
        fun aroundError(observer: StoreSelectionObserver, ex: McDException, point: JoinPoint, methodLog: AspectLogging?, proceedingPoint: ProceedingJoinPoint): Any? {
            handleError(observer, ex, proceedingPoint)
            McDTelemetryManager.Companion.getGtManager()?.recordExecution(proceedingPoint, 0, 0, null)
            return null
        }

        @JvmStatic
        fun handleResponse(observer: StoreSelectionObserver, response: Boolean, joinPoint: JoinPoint) {
            // Cache and cart are cleared before the new id is stored and before pickRestaurant, so
            // by the time the activity is called the checked-out cart is reset and cartInfo is
            // null; the Boolean value itself is not checked.
            DataSourceHelper.getOrderModuleInteractor().clearCacheData()
            CartViewModel.getInstance().resetCheckedOutCart()
            CartViewModel.getInstance().cartInfo = null
            // The id is written under the key STORE_ID in the local cache before the activity
            // call, and the same id is passed to pickRestaurant.
            DataSourceHelper.getLocalCacheManagerDataSource().putLong("STORE_ID", observer.restaurant.getId())
            observer.activity.pickRestaurant(observer.restaurant.getId())
        }

        @JvmStatic
        fun aroundResponse(observer: StoreSelectionObserver, response: Boolean, point: JoinPoint, methodLog: AspectLogging?, proceedingPoint: ProceedingJoinPoint): Any? {
            handleResponse(observer, response, proceedingPoint)
            McDTelemetryManager.Companion.getGtManager()?.recordExecution(proceedingPoint, 0, 0, null)
            return null
        }
    }

    override fun onError(@NonNull e: McDException) {
        with(Factory.makeJP(onErrorPoint, this, this, e)) {
            aroundError(this@StoreSelectionObserver, e, this, AspectLogging.aspectOf(), this as ProceedingJoinPoint)
        }
    }

    override fun onResponse(@NonNull response: Boolean) {
        with(Factory.makeJP(onResponsePoint, this, this, response)) {
            aroundResponse(this@StoreSelectionObserver, response, this, AspectLogging.aspectOf(), this as ProceedingJoinPoint)
        }
    }
}
