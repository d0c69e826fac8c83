/*
 * Unlocks the bottom sheet behavior whenever the store selection view is touched, and always
 * reports the touch as unconsumed. Because onTouch returns a boolean, the advice boxes the result
 * with Conversions.booleanObject and hands it to trackInteraction as the recorded outcome. The
 * public onTouch then unboxes it again with booleanValue.
 */
package com.ralnotra.restaurant.activity

import android.view.MotionEvent
import android.view.View
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.restaurant.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

internal class StoreSelectionTouchListener(private val activity: StoreSelectionActivity) : View.OnTouchListener {

    private companion object {

        private val onTouchStaticPart: JoinPoint.StaticPart = Factory("StoreSelectionActivity.java", StoreSelectionTouchListener::class.java).let { factory ->
            factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTouch", "com.ralnotra.restaurant.activity.StoreSelectionActivity\$5", "android.view.View:android.view.MotionEvent", "view:motionEvent", "", "boolean"), 560)
        }

        @JvmStatic private fun onTouch(listener: StoreSelectionTouchListener, view: View?, motionEvent: MotionEvent?, joinPoint: JoinPoint): Boolean {
            StoreSelectionActivity.getBottomSheetBehavior(listener.activity).setLocked(false)
            // Returning false leaves the event unconsumed, so the view and its parents still
            // handle it after the unlock.
            return false
        }

        @JvmStatic private fun onTouchAdvice(listener: StoreSelectionTouchListener, view: View?, motionEvent: MotionEvent?, joinPoint: JoinPoint, aspectLogging: AspectLogging, thisIt: ProceedingJoinPoint): Any? {
            // Boxing is needed because the advice returns Any?. Unlike the void listeners, the
            // real result is passed to telemetry instead of null.
            val result = Conversions.booleanObject(onTouch(listener, view, motionEvent, thisIt))
            val manager = McDTelemetryManager.Companion.getGtManager()
            manager?.trackInteraction(thisIt, 0L, 0L, result)
            return result
        }
    }

    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        val jpFactory = Factory.makeJP(onTouchStaticPart, this, this, view, motionEvent)
        return Conversions.booleanValue(onTouchAdvice(this, view, motionEvent, jpFactory, AspectLogging.aspectOf(), jpFactory as ProceedingJoinPoint))
    }
}
