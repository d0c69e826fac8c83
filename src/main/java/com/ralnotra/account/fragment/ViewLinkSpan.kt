/*
 * Builds a styled, clickable text span whose tap calls RegistrationFragment.invokeSetupView with
 * the fragment and the tapped view, then reports the tap to telemetry. Both overridden callbacks
 * wrap their call in a join point made from one of two static parts held in the companion and send
 * it to a trace method that does the work first and reports afterwards: taps as clicks, draw-state
 * updates as method executions. The companion sets both static parts once, on its first use,
 * before either callback needs them.
 */
package com.ralnotra.account.fragment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.ralnotra.account.R
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class ViewLinkSpan(private val fragment: RegistrationFragment) : ClickableSpan() {

    override fun onClick(view: View) {
        // The cast on the next line assumes the join point from makeJP is also a
        // ProceedingJoinPoint; if not, it throws ClassCastException.
        val point = Factory.makeJP(onClickPart, this, this, view)
        traceClick(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun updateDrawState(paint: TextPaint) {
        val point = Factory.makeJP(updateDrawStatePart, this, this, paint)
        traceDrawState(this, paint, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * The companion cannot call super on the span's behalf, so this wrapper lets applyLinkStyle
     * start from the ClickableSpan default styling.
     */
    private fun superUpdateDrawState(paint: TextPaint) {
        super.updateDrawState(paint)
    }

    companion object {
        lateinit var onClickPart: JoinPoint.StaticPart
        lateinit var updateDrawStatePart: JoinPoint.StaticPart

        /**
         * Runs on first companion access, which guarantees both lateinit parts are set before
         * onClick or updateDrawState reads them.
         */
        init {
            initStaticParts()
        }

        @JvmStatic
        fun initStaticParts() {
            val factory = Factory("RegistrationFragment.java", ViewLinkSpan::class.java)
            onClickPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onClick", "com.ralnotra.account.fragment.RegistrationFragment\$8", "android.view.View",
                    "view", "", "void"
                ), 1771
            )
            updateDrawStatePart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "updateDrawState", "com.ralnotra.account.fragment.RegistrationFragment\$8",
                    "android.text.TextPaint", "paint", "", "void"
                ), 1775
            )
        }

        @JvmStatic
        fun handleClick(span: ViewLinkSpan, view: View, point: JoinPoint) {
            // Passes along the view that received the tap, not a view owned by the fragment.
            RegistrationFragment.invokeSetupView(span.fragment, view)
        }

        // Runs the click handler, then reports the click to telemetry.
        @JvmStatic
        fun traceClick(
            span: ViewLinkSpan,
            view: View,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            handleClick(span, view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // Without a telemetry manager only the report is dropped; invokeSetupView has already
            // run.
            if (manager != null) {
                manager.trackClick(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun applyLinkStyle(span: ViewLinkSpan, paint: TextPaint, point: JoinPoint) {
            // The default styling runs before the custom settings, so the color and underline
            // below are the ones that stay on the paint.
            span.superUpdateDrawState(paint)
            // requireActivity throws IllegalStateException when the fragment is detached at draw
            // time.
            paint.color = ContextCompat.getColor(span.fragment.requireActivity(), R.color.privacy_statement_text_link_color)
            paint.isUnderlineText = true
        }

        // Applies the link style, then reports the execution to telemetry.
        @JvmStatic
        fun traceDrawState(
            span: ViewLinkSpan,
            paint: TextPaint,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            applyLinkStyle(span, paint, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // Draw-state updates can repeat many times for one span, and each one sends this
            // report.
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }
}
