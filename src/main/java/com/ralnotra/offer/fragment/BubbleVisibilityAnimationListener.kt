/*
 * Passes the two bubble visibility callbacks on to an IDAtCODQRCodeFragment and reports each one
 * as an AspectJ join point. Each override builds a runtime join point from a static descriptor
 * held in the companion. It hands that join point to the matching around method, which runs the
 * body and then passes the join point to the telemetry manager. On end the body shows the bubble
 * content, and on start it only logs a fixed message. All instances share the descriptors, which
 * must be set before any callback fires.
 */
package com.ralnotra.offer.fragment

import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.offer.aop.AspectLogging
import com.ralnotra.offer.util.BubbleInfoUtil
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class BubbleVisibilityAnimationListener(@JvmField val fragment: IDAtCODQRCodeFragment) : BubbleInfoUtil.BubbleInfoVisibilityListener {

    companion object {

        /**
         * These static descriptors are lateinit, so reading them before initAspectFactory has run
         * throws UninitializedPropertyAccessException.
         */
        lateinit var onAnimationEndPointcut: JoinPoint.StaticPart
        lateinit var onAnimationStartPointcut: JoinPoint.StaticPart

        /**
         * This runs while the class is initialized, before any instance exists, so the overrides
         * find both descriptors already set.
         */
        init {
            initAspectFactory()
        }

        @JvmStatic
        fun initAspectFactory() {
            // The signatures record the declaring type as the string given to makeMethodSig, not
            // as this class, so telemetry reports both callbacks under that name.
            val factory = Factory("IDAtCODQRCodeFragment.java", BubbleVisibilityAnimationListener::class.java)
            onAnimationEndPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationEnd", "com.ralnotra.offer.fragment.IDAtCODQRCodeFragment\$14", "", "", "", "void"), 3118)
            onAnimationStartPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationStart", "com.ralnotra.offer.fragment.IDAtCODQRCodeFragment\$14", "", "", "", "void"), 3123)
        }

        @JvmStatic
        fun handleAnimationEnd(listener: BubbleVisibilityAnimationListener, joinPoint: JoinPoint) {
            // This is the end-of-animation body; it asks the fragment to show the bubble content.
            IDAtCODQRCodeFragment.showBubbleContent(listener.fragment)
        }

        // Runs the listener body, then reports the join point to telemetry
        @JvmStatic
        fun aroundAnimationEnd(listener: BubbleVisibilityAnimationListener, point: JoinPoint, awm: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            handleAnimationEnd(listener, joinPoint)
            // getGtManager may return null, in which case tracking is skipped, but the bubble
            // content has already been shown by then.
            val telemetryManager = McDTelemetryManager.instance.getGtManager()
            telemetryManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun logUnusedAnimationStart(listener: BubbleVisibilityAnimationListener, joinPoint: JoinPoint) {
            // The start callback does nothing beyond writing this fixed log line.
            McDLog.log("Un-used Method")
        }

        // Runs the listener body, then reports the join point to telemetry
        @JvmStatic
        fun aroundAnimationStart(listener: BubbleVisibilityAnimationListener, point: JoinPoint, awm: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            logUnusedAnimationStart(listener, joinPoint)
            // If showing or logging throws, this point is never reached and the callback is not
            // tracked.
            val telemetryManager = McDTelemetryManager.instance.getGtManager()
            telemetryManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }
    }

    override fun onAnimationEnd() {
        // makeJP binds this listener as both this and target. The cast relies on the returned join
        // point also implementing ProceedingJoinPoint; otherwise it throws ClassCastException.
        val joinPoint = Factory.makeJP(onAnimationEndPointcut, this, this)
        aroundAnimationEnd(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    override fun onAnimationStart() {
        // The same join point object is passed twice, once as the plain JoinPoint and once as the
        // ProceedingJoinPoint handed to telemetry.
        val joinPoint = Factory.makeJP(onAnimationStartPointcut, this, this)
        aroundAnimationStart(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }
}
