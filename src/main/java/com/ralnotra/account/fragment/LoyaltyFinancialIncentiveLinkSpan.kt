/*
 * Opens the notice of financial incentive through AppCoreUtils when its text link is tapped,
 * records analytics for it, and then logs the click to telemetry. onClick builds a join point from
 * the companion's static metadata. runFinancialIncentiveClickWithTelemetry runs the action before
 * logging, so an exception in the action also skips the log.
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

internal class LoyaltyFinancialIncentiveLinkSpan(
        private val fragment: LoyaltyPreferenceToggleFragment
) : ClickableSpan() {

    override fun onClick(textView: View) {
        val point = Factory.makeJP(onClickJoinPoint, this, this, textView)
        // The cast assumes the join point made by Factory.makeJP implements ProceedingJoinPoint,
        // because the telemetry path takes that type.
        runFinancialIncentiveClickWithTelemetry(this, textView, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        lateinit var onClickJoinPoint: JoinPoint.StaticPart

        fun runFinancialIncentiveClickAction(span: LoyaltyFinancialIncentiveLinkSpan, textView: View, joinPoint: JoinPoint) {
            // A disallowed interaction skips both the link and its analytics, yet the caller still
            // logs the click.
            if (span.fragment.isInteractionAllowed) {
                AppCoreUtils.noticeOfFinancialIncentiveLinkClick(span.fragment.getHostContext())
                LoyaltyPreferenceToggleFragment.invokeSetAnalyticsForFinancialNotice(span.fragment)
            }
        }

        fun runFinancialIncentiveClickWithTelemetry(span: LoyaltyFinancialIncentiveLinkSpan, textView: View, joinPoint: JoinPoint,
                aspectLogging: AspectLogging,
                proceedingJoinPoint: ProceedingJoinPoint): Any? {
            runFinancialIncentiveClickAction(span, textView, proceedingJoinPoint)
            // Nothing is logged when getGtManager returns null, and the method returns null either
            // way.
            McDTelemetryManager.instance.getGtManager()?.logClick(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        // Static join point metadata used by the woven telemetry calls
        fun initJoinPoints() {
            val factory = Factory("LoyaltyPreferenceToggleFragment.java", LoyaltyFinancialIncentiveLinkSpan::class.java)
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.account.fragment.LoyaltyPreferenceToggleFragment\$6", "android.view.View", "textView", "", "void"), 649)
        }
        /**
         * Runs when the class loads, so onClickJoinPoint is set before the first tap reads it.
         */
        init {
            initJoinPoints()
        }
    }
}
