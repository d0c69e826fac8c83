/*
 * Styles a text link in blue with no underline. When the link is tapped, it sets the fragment's
 * skip-screen-track flag. If interaction is allowed, it also sets the event source and records
 * privacy-statement analytics. Both override paths build a join point from static metadata set in
 * the companion's init and call a WithTelemetry helper. That helper runs the action and then logs:
 * clicks through logClick and draw-state updates through logExecution.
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

internal class LoyaltyPrivacyStatementTrackingSpan(
        private val fragment: LoyaltyPreferenceToggleFragment
) : ClickableSpan() {

    override fun onClick(view: View) {
        val point = Factory.makeJP(onClickJoinPoint, this, this, view)
        runClickWithTelemetry(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun updateDrawState(ds: TextPaint) {
        val point = Factory.makeJP(updateDrawStateJoinPoint, this, this, ds)
        // Android calls updateDrawState whenever it measures or draws the span's text, so an
        // execution log is written each time, not once per span.
        applyLinkDrawStateWithTelemetry(this, ds, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // Lets the companion reach the ClickableSpan implementation
    private fun superUpdateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
    }

    companion object {
        lateinit var onClickJoinPoint: JoinPoint.StaticPart

        lateinit var updateDrawStateJoinPoint: JoinPoint.StaticPart

        fun runClickAction(span: LoyaltyPrivacyStatementTrackingSpan, view: View, joinPoint: JoinPoint) {
            // The flag is set before the interaction check, so it changes even when the rest of
            // the click is ignored.
            LoyaltyPreferenceToggleFragment.setSkipScreenTrack(span.fragment, true)
            if (span.fragment.isInteractionAllowed) {
                LoyaltyPreferenceToggleFragment.setEventSource(span.fragment)
                LoyaltyPreferenceToggleFragment.invokeSetAnalyticsForPrivacyStatement(span.fragment)
            }
        }

        fun runClickWithTelemetry(span: LoyaltyPrivacyStatementTrackingSpan, view: View, joinPoint: JoinPoint,
                aspectLogging: AspectLogging,
                proceedingJoinPoint: ProceedingJoinPoint): Any? {
            runClickAction(span, view, proceedingJoinPoint)
            // A null result from getGtManager means no log, and the return value is null in every
            // case.
            McDTelemetryManager.instance.getGtManager()?.logClick(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        fun applyLinkDrawState(span: LoyaltyPrivacyStatementTrackingSpan, ds: TextPaint, joinPoint: JoinPoint) {
            // ClickableSpan's default applies the link color and an underline. Both are replaced
            // right after, leaving the app's blue text color with no underline.
            span.superUpdateDrawState(ds)
            // requireActivity throws IllegalStateException if the fragment is detached from its
            // activity when the text is drawn.
            ds.color = ContextCompat.getColor(span.fragment.requireActivity(), R.color.mcd_color_text_blue)
            ds.isUnderlineText = false
        }

        fun applyLinkDrawStateWithTelemetry(span: LoyaltyPrivacyStatementTrackingSpan, ds: TextPaint, joinPoint: JoinPoint,
                aspectLogging: AspectLogging,
                proceedingJoinPoint: ProceedingJoinPoint): Any? {
            applyLinkDrawState(span, ds, proceedingJoinPoint)
            McDTelemetryManager.instance.getGtManager()?.logExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        // Static join point metadata used by the woven telemetry calls
        fun initJoinPoints() {
            val factory = Factory("LoyaltyPreferenceToggleFragment.java", LoyaltyPrivacyStatementTrackingSpan::class.java)
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.account.fragment.LoyaltyPreferenceToggleFragment\$3", "android.view.View", "view", "", "void"), 410)
            updateDrawStateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateDrawState", "com.ralnotra.account.fragment.LoyaltyPreferenceToggleFragment\$3", "android.text.TextPaint", "paint", "", "void"), 419)
        }
        init {
            // Runs at class load, so both lateinit join point fields are set before the first
            // click or draw reads them.
            initJoinPoints()
        }
    }
}
