/*
 * Routes a child view's request to send an accessibility event by the id of the host ViewGroup.
 * Toolbar and navigation hosts go to dedicated handlers on the dashboard fragment, the section
 * container passes the full host, child and event through, and any other host falls back to the
 * platform default. Each request goes through three layers: the override builds a join point, the
 * advice method runs the body and reports its Boolean result to telemetry, and the body does the
 * routing. The static join-point descriptor is built once when the companion loads.
 */
package com.ralnotra.loyalty.dashboard.fragments

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.mcdcoreapp.R
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class DealsAccessibilityDelegate(private val fragment: DealsLoyaltyDashbaordFragment) :
    View.AccessibilityDelegate() {

    override fun onRequestSendAccessibilityEvent(
        host: ViewGroup,
        child: View,
        event: AccessibilityEvent
    ): Boolean {
        // The delegate is both this and target; the three arguments are packed into an array in
        // parameter order.
        val point =
            Factory.makeJP(onRequestSendAccessibilityEventPart, this, this, arrayOf(host, child, event))
        return onRequestSendAccessibilityEventAdvice(
            host,
            child,
            event,
            point,
            AspectLogging.aspectOf(),
            point as ProceedingJoinPoint
        )
    }

    fun onRequestSendAccessibilityEventAdvice(
        host: ViewGroup,
        child: View,
        event: AccessibilityEvent,
        point: JoinPoint,
        aspectLogging: AspectLogging,
        joinPoint: ProceedingJoinPoint
    ): Boolean {
        val result =
            onRequestSendAccessibilityEventBody(host, child, event)
        val traceInfo =
            McDTelemetryManager.Companion.getGtManager()
        // Telemetry is optional; the Boolean from the body is returned unchanged whether or not it
        // was recorded.
        if (traceInfo != null) {
            traceInfo.trackMethodExecution(joinPoint, 0L, 0L, result)
        }
        return result
    }

    fun onRequestSendAccessibilityEventBody(
        host: ViewGroup,
        child: View,
        event: AccessibilityEvent
    ): Boolean {
        // The toolbar and navigation handlers take no arguments, so child and event are dropped
        // for those hosts; the id constants come from two different R classes.
        when (host.id) {
            R.id.toolbar -> return fragment.handleToolBarViewAccessibility()
            R.id.navigation -> return fragment.handleNavigationViewAccessibility()
            com.ralnotra.loyalty.dashboard.R.id.sectionContainer -> return fragment.handleAccessibilityEvent(
                host,
                child,
                event
            )
        }
        // Reached for any host id not matched above, leaving the decision to the platform
        // delegate.
        return super.onRequestSendAccessibilityEvent(host, child, event)
    }

    companion object {
        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory(
                "DealsLoyaltyDashbaordFragment.java",
                DealsAccessibilityDelegate::class.java
            )
            onRequestSendAccessibilityEventPart =
                factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "1",
                        "onRequestSendAccessibilityEvent",
                        "com.ralnotra.loyalty.dashboard.fragments.DealsLoyaltyDashbaordFragment\$1",
                        "android.view.ViewGroup:android.view.View:android.view.accessibility.AccessibilityEvent",
                        "host:child:event",
                        "",
                        "boolean"
                    ),
                    758
                )
        }

        lateinit var onRequestSendAccessibilityEventPart : JoinPoint.StaticPart
    }
}
