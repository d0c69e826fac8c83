/*
 * Moves accessibility focus to the bubble heading when a bubble visibility animation ends, and
 * reports both callbacks as AspectJ join points. Each override builds a join point from a shared
 * static descriptor and calls the matching around method. That method first runs the body: on end
 * it requests focus on the heading text, and on start it logs a fixed message. It then passes the
 * join point to the telemetry manager. The descriptors are set once when the class initializes and
 * must exist before either callback runs.
 */
package com.ralnotra.offer.fragment

import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.offer.aop.AspectLogging
import com.ralnotra.offer.util.BubbleInfoUtil
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Listener is used to set focus to Bubble content i.e. Heading when animation ends
 */
class BubbleVisibilityFocusListener(@JvmField val fragment: IDAtCODQRCodeFragment) : BubbleInfoUtil.BubbleInfoVisibilityListener {

    companion object {

        /**
         * These lateinit descriptors are shared by every instance; a callback that reads them
         * before initAspectFactory has run throws UninitializedPropertyAccessException.
         */
        lateinit var onAnimationEndPointcut: JoinPoint.StaticPart
        lateinit var onAnimationStartPointcut: JoinPoint.StaticPart

        /**
         * Class initialization runs this before any instance can be built, so the overrides never
         * see unset descriptors.
         */
        init {
            initAspectFactory()
        }

        @JvmStatic
        fun initAspectFactory() {
            // The signatures name a declaring type given as a string, not this class, and
            // telemetry groups the callbacks under that name.
            val factory = Factory("IDAtCODQRCodeFragment.java", BubbleVisibilityFocusListener::class.java)
            onAnimationEndPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationEnd", "com.ralnotra.offer.fragment.IDAtCODQRCodeFragment\$13", "", "", "", "void"), 2942)
            onAnimationStartPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationStart", "com.ralnotra.offer.fragment.IDAtCODQRCodeFragment\$13", "", "", "", "void"), 2949)
        }

        @JvmStatic
        fun requestHeadingFocus(listener: BubbleVisibilityFocusListener, joinPoint: JoinPoint) {
            // The heading view is looked up through the fragment's binding each time, so this call
            // needs a live binding. Focus is requested only through AccessibilityUtil's
            // accessibility-setting check, and the second argument is passed as null.
            AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(IDAtCODQRCodeFragment.getBinding(listener.fragment).currentCartPoint.idCodDriveThruPopUpHeadingText, null)
        }

        // Runs the listener body, then reports the join point to telemetry
        @JvmStatic
        fun aroundAnimationEnd(listener: BubbleVisibilityFocusListener, point: JoinPoint, awm: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            requestHeadingFocus(listener, joinPoint)
            // A null manager skips tracking, but focus has already been requested by then.
            val telemetryManager = McDTelemetryManager.instance.getGtManager()
            telemetryManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun logUnusedAnimationStart(listener: BubbleVisibilityFocusListener, joinPoint: JoinPoint) {
            // Animation start only records this fixed message.
            McDLog.log("Un-used Method")
        }

        // Runs the listener body, then reports the join point to telemetry
        @JvmStatic
        fun aroundAnimationStart(listener: BubbleVisibilityFocusListener, point: JoinPoint, awm: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            logUnusedAnimationStart(listener, joinPoint)
            // Tracking happens after the body, so an exception from logging leaves the callback
            // untracked.
            val telemetryManager = McDTelemetryManager.instance.getGtManager()
            telemetryManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }
    }

    override fun onAnimationEnd() {
        // The listener is bound as both this and target, and the cast assumes makeJP returns a
        // ProceedingJoinPoint; otherwise it throws ClassCastException.
        val joinPoint = Factory.makeJP(onAnimationEndPointcut, this, this)
        aroundAnimationEnd(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    override fun onAnimationStart() {
        // Any value the around method returns is ignored here.
        val joinPoint = Factory.makeJP(onAnimationStartPointcut, this, this)
        aroundAnimationStart(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }
}
