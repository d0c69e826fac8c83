/*
 * Opens the fragment's How It Works screen when the link is tapped, then logs the click to
 * telemetry. onClick wraps the tap in a join point built from static metadata and hands it to
 * runClickWithTelemetry. That helper runs the action, then logs, and always returns null.
 */
package com.ralnotra.account.fragment

import android.text.style.ClickableSpan
import android.view.View
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class HowItWorksLinkSpan(
        private val fragment: LoyaltyPreferenceToggleFragment) : ClickableSpan() {

    override fun onClick(widget: View) {
        val point = Factory.makeJP(onClickJoinPoint, this, this, widget)
        runClickWithTelemetry(this, widget, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        lateinit var onClickJoinPoint: JoinPoint.StaticPart

        fun runClickAction(span: HowItWorksLinkSpan, widget: View, joinPoint: JoinPoint) {
           // No isInteractionAllowed check guards this call, unlike the California notice,
           // financial incentive and rewards terms spans.
           span.fragment.launchHowItWorks()
        }

        fun runClickWithTelemetry(span: HowItWorksLinkSpan, widget: View, joinPoint: JoinPoint,
                aspectLogging: AspectLogging,
                proceedingJoinPoint: ProceedingJoinPoint): Any? {
            runClickAction(span, widget, proceedingJoinPoint)
            McDTelemetryManager.instance.getGtManager()?.logClick(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        // Static join point metadata used by the woven telemetry calls
        fun initJoinPoints() {
            val factory = Factory("LoyaltyPreferenceToggleFragment.java", HowItWorksLinkSpan::class.java)
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.account.fragment.LoyaltyPreferenceToggleFragment\$1", "android.view.View", "widget", "", "void"), 254)
        }
        /**
         * The companion's init runs when the class loads, so onClickJoinPoint is assigned before
         * onClick reads it. Reading it before assignment would throw
         * UninitializedPropertyAccessException.
         */
        init {
            initJoinPoints()
        }
    }


}
