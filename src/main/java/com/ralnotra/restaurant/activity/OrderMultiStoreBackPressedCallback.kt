/*
 * Handles the back gesture for OrderMultiStoreListSelectionActivity as an OnBackPressedCallback
 * and passes it to the activity's onBackPressed inside a telemetry wrapper. handleOnBackPressed
 * builds an argument-free join point from a static part prepared in the companion.
 * aroundBackPressed then makes the activity call and records the execution with the telemetry
 * manager when one is available.
 */
package com.ralnotra.restaurant.activity

import androidx.activity.OnBackPressedCallback

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.restaurant.aop.AspectLogging

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The enabled flag goes straight to OnBackPressedCallback; the dispatcher calls
 * handleOnBackPressed only while the callback is enabled.
 */
class OrderMultiStoreBackPressedCallback(private val activity: OrderMultiStoreListSelectionActivity, enabled: Boolean) : OnBackPressedCallback(enabled) {

    companion object {
        private lateinit var onBackPressedPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        // Static join point used by the telemetry advice around handleOnBackPressed
        private fun initJoinPoints() {
            val factory = Factory("OrderMultiStoreListSelectionActivity.java", OrderMultiStoreBackPressedCallback::class.java)
            onBackPressedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handleOnBackPressed", "com.ralnotra.restaurant.activity.OrderMultiStoreListSelectionActivity\$1", "", "", "", "void"), 136)
        }

        @JvmStatic
        fun invokeOnBackPressed(callback: OrderMultiStoreBackPressedCallback, joinPoint: JoinPoint) {
            callback.activity.onBackPressed()
        }

        @JvmStatic
        fun aroundBackPressed(callback: OrderMultiStoreBackPressedCallback, joinPoint: JoinPoint, methodLog: AspectLogging?, proceedingPoint: ProceedingJoinPoint): Any? {
            invokeOnBackPressed(callback, proceedingPoint)
            // Recording happens only after the activity call returns, and is skipped when
            // getGtManager returns null.
            McDTelemetryManager.Companion.getGtManager()?.recordExecution(proceedingPoint, 0, 0, null)
            return null
        }
    }

    override fun handleOnBackPressed() {
        with(Factory.makeJP(onBackPressedPoint, this, this)) {
            aroundBackPressed(this@OrderMultiStoreBackPressedCallback, this, AspectLogging.aspectOf(), this as ProceedingJoinPoint)
        }

    }

}
