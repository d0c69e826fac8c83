/*
 * Opens the rewards terms and conditions through AppCoreUtils when the link is tapped, records
 * analytics for it, and then logs the click to telemetry. onClick makes a join point from the
 * companion's static metadata. runTermsClickWithTelemetry runs the action before logging, so an
 * exception in the action leaves the click unlogged.
 */
package com.ralnotra.account.fragment

import android.text.style.ClickableSpan
import android.view.View
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class LoyaltyRewardsTermsLinkSpan(
        private val fragment: LoyaltyPreferenceToggleFragment
) : ClickableSpan() {

    override fun onClick(view: View) {
        val point = Factory.makeJP(onClickJoinPoint, this, this, view)
        // The cast assumes Factory.makeJP returns a join point that also implements
        // ProceedingJoinPoint; any other type would throw ClassCastException.
        runTermsClickWithTelemetry(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        lateinit var onClickJoinPoint: JoinPoint.StaticPart

        fun runTermsClickAction(span: LoyaltyRewardsTermsLinkSpan, view: View, joinPoint: JoinPoint) {
            // With interaction disallowed, neither the link nor its analytics run, though the
            // click is still logged.
            if (span.fragment.isInteractionAllowed) {
                AppCoreUtils.rewardsTermsNConditionsLinkClick(span.fragment.getHostContext())
                LoyaltyPreferenceToggleFragment.invokeSetAnalyticsForRewardsTerms(span.fragment)
            }
        }

        fun runTermsClickWithTelemetry(span: LoyaltyRewardsTermsLinkSpan, view: View, joinPoint: JoinPoint,
                aspectLogging: AspectLogging,
                proceedingJoinPoint: ProceedingJoinPoint): Any? {
            runTermsClickAction(span, view, proceedingJoinPoint)
            // Skipped when getGtManager returns null, and the method returns null either way.
            McDTelemetryManager.instance.getGtManager()?.logClick(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        // Static join point metadata used by the woven telemetry calls
        fun initJoinPoints() {
            val factory = Factory("LoyaltyPreferenceToggleFragment.java", LoyaltyRewardsTermsLinkSpan::class.java)
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.account.fragment.LoyaltyPreferenceToggleFragment\$5", "android.view.View", "textView", "", "void"), 639)
        }
        /**
         * Runs at class load, assigning onClickJoinPoint before any tap reads it.
         */
        init {
            initJoinPoints()
        }
    }
}
