/*
 * Handles a tap on a text link by showing the fragment's California notice, recording analytics
 * for it, and then logging the click to telemetry. onClick builds a join point from the
 * companion's static metadata and passes it to runClickWithTelemetry. That helper runs the action
 * before it logs, so an exception in the action also skips the log.
 */
package com.ralnotra.account.fragment

import android.text.style.ClickableSpan
import android.view.View
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class CaliforniaNoticeLinkSpan(
        private val fragment: LoyaltyPreferenceToggleFragment
) : ClickableSpan() {

    override fun onClick(textView: View) {
        val point = Factory.makeJP(onClickJoinPoint, this, this, textView)
        // The cast assumes the join point returned by Factory.makeJP also implements
        // ProceedingJoinPoint; any other type would throw ClassCastException.
        runClickWithTelemetry(this, textView, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        lateinit var onClickJoinPoint: JoinPoint.StaticPart

        fun runClickAction(span: CaliforniaNoticeLinkSpan, textView: View, joinPoint: JoinPoint) {
            // When the fragment disallows interaction, nothing is shown or tracked, but
            // runClickWithTelemetry still logs the click.
            if (span.fragment.isInteractionAllowed) {
                span.fragment.showCaliforniaNotice()
                LoyaltyPreferenceToggleFragment.invokeSetAnalyticsForCaliforniaNotice(span.fragment)
            }
        }

        fun runClickWithTelemetry(span: CaliforniaNoticeLinkSpan, textView: View, joinPoint: JoinPoint,
                aspectLogging: AspectLogging,
                proceedingJoinPoint: ProceedingJoinPoint): Any? {
            runClickAction(span, textView, proceedingJoinPoint)
            // No log is written when getGtManager returns null, and the method returns null in
            // every case.
            McDTelemetryManager.instance.getGtManager()?.logClick(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        // Static join point metadata used by the woven telemetry calls
        fun initJoinPoints() {
            val factory = Factory("LoyaltyPreferenceToggleFragment.java", CaliforniaNoticeLinkSpan::class.java)
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.account.fragment.LoyaltyPreferenceToggleFragment\$7", "android.view.View", "textView", "", "void"), 659)
        }
        init {
            initJoinPoints()
        }
    }
}
