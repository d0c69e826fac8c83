/*
 * Makes a span of text clickable so that a tap first records a privacy-policy link click on the
 * fragment, then opens the configured privacy-policy URL through it. onClick builds a join point
 * that carries the tapped view as its argument. onClickWithTelemetry runs the companion onClick
 * and only then logs a click event, so the telemetry entry follows both fragment calls.
 */
package com.ralnotra.loyalty.dashboard.fragments

import android.text.style.ClickableSpan
import android.view.View
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class PrivacyClickableSpan(private val fragment: ReceiptDetailsEntryFragment) : ClickableSpan() {

    override fun onClick(view: View) {
        // The view is the join point's single argument, matching the android.view.View parameter
        // declared in the static part's signature.
        val point = Factory.makeJP(sThisInvokePointcut, this, this, view)
        onClickWithTelemetry(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        lateinit var sThisInvokePointcut: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        fun initJoinPoints() {
            val factory = Factory("ReceiptDetailsEntryFragment.kt", PrivacyClickableSpan::class.java)
            sThisInvokePointcut =
                factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.loyalty.dashboard.fragments.ReceiptDetailsEntryFragment\$mPrivacyClickableSpan\$1", "android.view.View", "view", "", "void"), 0)
        }

        fun onClick(convertOfferInfoPoint: PrivacyClickableSpan, view: View, point: JoinPoint) {
            convertOfferInfoPoint.fragment.trackPrivacyPolicyLinkCTAClick()
            convertOfferInfoPoint.fragment.openLinksInWebViewOnLinkClick(
                AppConfigurationManager.getInstance().getStringForKey("urls.privacy_policy")
            )
        }

        // Runs the click body, then reports the execution to telemetry.
        fun onClickWithTelemetry(convertOfferInfoPoint: PrivacyClickableSpan, view: View, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            onClick(convertOfferInfoPoint, view, joinPoint)
            // If onClick throws, this line is not reached and no click event is logged; null is
            // sent as the result because onClick returns nothing.
            McDTelemetryManager.Companion.getGtManager()?.logClickEvent(joinPoint, 0, 0, null)
            return null
        }
    }
}
