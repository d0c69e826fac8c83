/*
 * Styles a text link in blue with no underline and shows the fragment's privacy statement when the
 * link is tapped. Both the draw-state update and the click are logged to telemetry. Each override
 * builds a join point from one of two static metadata fields set in the companion's init. It then
 * calls a WithTelemetry helper that runs the action before logging, so a throw skips the log.
 * Clicks go to logClick, while draw-state updates go to logExecution.
 */
package com.ralnotra.account.fragment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.ralnotra.account.R
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class LoyaltyPrivacyStatementLinkSpan(
        private val fragment: LoyaltyPreferenceToggleFragment
) : ClickableSpan() {

    override fun onClick(view: View) {
        val point = Factory.makeJP(onClickJoinPoint, this, this, view)
        runClickWithTelemetry(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun updateDrawState(ds: TextPaint) {
        val point = Factory.makeJP(updateDrawStateJoinPoint, this, this, ds)
        // Android calls updateDrawState each time it needs the span's paint for measuring or
        // drawing. Because of this, an execution log can be written many times for one span.
        applyLinkDrawStateWithTelemetry(this, ds, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // Lets the companion reach the ClickableSpan implementation
    private fun superUpdateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
    }

    companion object {
        lateinit var onClickJoinPoint: JoinPoint.StaticPart

        lateinit var updateDrawStateJoinPoint: JoinPoint.StaticPart

        fun runClickAction(span: LoyaltyPrivacyStatementLinkSpan, view: View, joinPoint: JoinPoint) {
            span.fragment.showPrivacyStatement()
        }

        fun runClickWithTelemetry(span: LoyaltyPrivacyStatementLinkSpan, view: View, joinPoint: JoinPoint,
                aspectLogging: AspectLogging,
                proceedingJoinPoint: ProceedingJoinPoint): Any? {
            runClickAction(span, view, proceedingJoinPoint)
            McDTelemetryManager.instance.getGtManager()?.logClick(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        fun applyLinkDrawState(span: LoyaltyPrivacyStatementLinkSpan, ds: TextPaint, joinPoint: JoinPoint) {
            // ClickableSpan's default applies the link color and an underline. Both are replaced
            // right after, so the link shows in the app's blue text color with no underline.
            span.superUpdateDrawState(ds)
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity when the span is drawn.
            ds.color = ContextCompat.getColor(span.fragment.requireActivity(), R.color.mcd_color_text_blue)
            ds.isUnderlineText = false
        }

        fun applyLinkDrawStateWithTelemetry(span: LoyaltyPrivacyStatementLinkSpan, ds: TextPaint, joinPoint: JoinPoint,
                aspectLogging: AspectLogging,
                proceedingJoinPoint: ProceedingJoinPoint): Any? {
            applyLinkDrawState(span, ds, proceedingJoinPoint)
            // No log is written when getGtManager returns null, and the helper returns null in
            // every case.
            McDTelemetryManager.instance.getGtManager()?.logExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        // Static join point metadata used by the woven telemetry calls
        fun initJoinPoints() {
            val factory = Factory("LoyaltyPreferenceToggleFragment.java", LoyaltyPrivacyStatementLinkSpan::class.java)
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.account.fragment.LoyaltyPreferenceToggleFragment\$4", "android.view.View", "view", "", "void"), 432)
            updateDrawStateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateDrawState", "com.ralnotra.account.fragment.LoyaltyPreferenceToggleFragment\$4", "android.text.TextPaint", "paint", "", "void"), 437)
        }
        /**
         * Assigns both join point fields at class load, before either override can read them.
         */
        init {
            initJoinPoints()
        }
    }
}
