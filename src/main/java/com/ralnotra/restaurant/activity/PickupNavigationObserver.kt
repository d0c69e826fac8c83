/*
 * Handles the Boolean result that gates navigation to pickup from
 * OrderMultiStoreListSelectionActivity, with both callbacks wrapped for telemetry. onResponse and
 * onError each build a join point from a static part set in the companion and call the matching
 * around function. That function runs the handler and then records the execution. Both handlers
 * hide the activity's progress first. A response then navigates with the activity's pickup intent,
 * while an error picks one of two failure notifications by error code.
 */
package com.ralnotra.restaurant.activity

import androidx.annotation.NonNull

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.restaurant.R
import com.ralnotra.restaurant.aop.AspectLogging

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class PickupNavigationObserver(private val activity: OrderMultiStoreListSelectionActivity) : McDObserver<Boolean>() {
    companion object {
        private lateinit var onResponsePoint: JoinPoint.StaticPart
        private lateinit var onErrorPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        // Static join points used by the telemetry advice around onResponse and onError
        private fun initJoinPoints() {
            val factory = Factory("OrderMultiStoreListSelectionActivity.java", PickupNavigationObserver::class.java)
            onResponsePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.restaurant.activity.OrderMultiStoreListSelectionActivity\$5", "java.lang.Boolean", "response", "", "void"), 441)
            onErrorPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.restaurant.activity.OrderMultiStoreListSelectionActivity\$5", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 447)
        }

        @JvmStatic
        fun handleError(observer: PickupNavigationObserver, ex: McDException, joinPoint: JoinPoint) {
            observer.activity.hideProgress()
            // Four listed error codes share the categories-fetch message shown with
            // AlertType.ERROR; for example, code -10021 takes this branch, while -10000 falls to
            // the localized middleware message below.
            if (ex.getErrorCode() == -10019 || ex.getErrorCode() == -10021 || ex.getErrorCode() == -10022 || ex.getErrorCode() == -10027) {
                observer.activity.showFailureNotificationWithType(observer.activity.getString(R.string.error_fetching_categories), ex, AlertType.ERROR)
            } else {
                observer.activity.showFailureNotification(McDMiddlewareError.getLocalizedMessage(ex), ex)
            }
        }

        @JvmStatic
        fun aroundError(observer: PickupNavigationObserver, ex: McDException, point: JoinPoint, methodLog: AspectLogging?, proceedingPoint: ProceedingJoinPoint): Any? {
            handleError(observer, ex, proceedingPoint)
            // Recording runs only after the handler finishes and is skipped when no telemetry
            // manager exists.
            McDTelemetryManager.Companion.getGtManager()?.recordExecution(proceedingPoint, 0, 0, null)
            return null
        }

        @JvmStatic
        fun handleResponse(observer: PickupNavigationObserver, response: Boolean, joinPoint: JoinPoint) {
            observer.activity.hideProgress()
            // The Boolean value is not checked, so true and false both navigate; pickupIntent must
            // be set on the activity before the response arrives, because the not-null assertion
            // throws NullPointerException when it is null.
            observer.activity.navigate(observer.activity.pickupIntent!!)
        }

        @JvmStatic
        fun aroundResponse(observer: PickupNavigationObserver, response: Boolean, point: JoinPoint, methodLog: AspectLogging?, proceedingPoint: ProceedingJoinPoint): Any? {
            handleResponse(observer, response, proceedingPoint)
            McDTelemetryManager.Companion.getGtManager()?.recordExecution(proceedingPoint, 0, 0, null)
            return null
        }
    }

    override fun onError(@NonNull e: McDException) {
        // The join point carries the observer as this and target and the exception as its argument
        // before the cast to ProceedingJoinPoint.
        with(Factory.makeJP(onErrorPoint, this, this, e)) {
            aroundError(this@PickupNavigationObserver, e, this, AspectLogging.aspectOf(), this as ProceedingJoinPoint)
        }
    }

    override fun onResponse(@NonNull response: Boolean) {
        with(Factory.makeJP(onResponsePoint, this, this, response)) {
            aroundResponse(this@PickupNavigationObserver, response, this, AspectLogging.aspectOf(), this as ProceedingJoinPoint)
        }
    }
}
