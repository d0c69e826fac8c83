/*
 * Runs a global-layout callback for the store selection screen. It marks a view as important for
 * accessibility and makes the bottom sheet chevron focusable, then reports the run to telemetry.
 * onGlobalLayout builds an AspectJ join point from the shared static part and hands it to
 * onGlobalLayoutAdvice, which runs the body first and records the execution afterwards.
 */
package com.ralnotra.restaurant.activity

import android.view.View
import android.view.ViewTreeObserver
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.restaurant.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class AccessibilityLayoutListener(private val activity: StoreSelectionActivity, private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {

    private companion object {

        /**
         * Built once when the class loads, and reused by every call, so each layout pass only
         * allocates the per-call join point.
         */
        private val onGlobalLayoutStaticPart: JoinPoint.StaticPart = Factory("StoreSelectionActivity.java", AccessibilityLayoutListener::class.java).let { factory ->
            factory.makeSJP("method-execution", factory.makeMethodSig("1", "onGlobalLayout", "com.ralnotra.restaurant.activity.StoreSelectionActivity\$6", "", "", "", "void"), 569)
        }

        @JvmStatic private fun onGlobalLayout(listener: AccessibilityLayoutListener, joinPoint: JoinPoint) {
            // The chevron becomes focusable only after the view has been made accessible, so both
            // changes land in the same layout pass.
            listener.view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
            StoreSelectionActivity.getBottomSheetChevron(listener.activity).setFocusable(true)
        }

        @JvmStatic private fun onGlobalLayoutAdvice(listener: AccessibilityLayoutListener, joinPoint: JoinPoint, aspectLogging: AspectLogging, thisIt: ProceedingJoinPoint): Any? {
            onGlobalLayout(listener, thisIt)
            val manager = McDTelemetryManager.Companion.getGtManager()
            manager?.trackExecution(thisIt, 0L, 0L, null)
            return null
        }
    }

    override fun onGlobalLayout() {
        val jpFactory = Factory.makeJP(onGlobalLayoutStaticPart, this, this)
        onGlobalLayoutAdvice(this, jpFactory, AspectLogging.aspectOf(), jpFactory as ProceedingJoinPoint)
    }
}
