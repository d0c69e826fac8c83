/*
 * Builds a clickable text span that forwards a tap to the registration fragment's
 * onPrivacyLinkClicked handler and then reports the tap to telemetry. onClick wraps the tap in a
 * join point made from a shared static part and hands it to traceClick, which runs handleClick
 * first and only afterwards asks for the telemetry manager. The companion fills that static part
 * once, when the companion is first used, so it is set before any click reads it.
 */
package com.ralnotra.account.fragment

import android.text.style.ClickableSpan
import android.view.View
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class PrivacyLinkSpan(val fragment: RegistrationFragment) : ClickableSpan() {

    override fun onClick(widget: View) {
        // Reading onClickPart here initializes the companion if needed; the cast on the next line
        // relies on the created join point also being a ProceedingJoinPoint, or it throws
        // ClassCastException.
        val point = Factory.makeJP(onClickPart, this, this, widget)
        traceClick(this, widget, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        lateinit var onClickPart: JoinPoint.StaticPart

        init {
            initStaticParts()
        }

        @JvmStatic
        fun initStaticParts() {
            val factory = Factory("RegistrationFragment.java", PrivacyLinkSpan::class.java)
            onClickPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onClick", "com.ralnotra.account.fragment.RegistrationFragment\$7", "android.view.View",
                    "widget", "", "void"
                ), 1740
            )
        }

        @JvmStatic
        fun handleClick(span: PrivacyLinkSpan, view: View, point: JoinPoint) {
            span.fragment.onPrivacyLinkClicked()
        }

        // Runs the click handler, then reports the click to telemetry.
        @JvmStatic
        fun traceClick(
            span: PrivacyLinkSpan,
            view: View,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            handleClick(span, view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // With no telemetry manager the fragment has still been notified; only the report is
            // skipped.
            if (manager != null) {
                manager.trackClick(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }
}
