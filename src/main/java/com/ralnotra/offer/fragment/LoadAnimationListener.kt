/*
 * Receives the start and end callbacks of an IDAtCODLoadAnimation on behalf of an
 * IDAtCODQRCodeFragment and reports both as AspectJ join points. Each override builds a join point
 * from a shared static descriptor and calls the matching around method. That method records a
 * fixed message through McDLog.record and then passes the join point to telemetry. Neither
 * callback changes the fragment's state. The descriptors are set when the class initializes,
 * before any instance exists.
 */
package com.ralnotra.offer.fragment

import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.offer.aop.AspectLogging
import com.ralnotra.offer.util.IDAtCODLoadAnimation
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The fragment reference is kept, but neither shown callback body reads it.
 */
class LoadAnimationListener(@JvmField val fragment: IDAtCODQRCodeFragment) : IDAtCODLoadAnimation.IDAtCODLoadAnimationListener {

    companion object {

        /**
         * These lateinit descriptors throw UninitializedPropertyAccessException if read before
         * initAspectFactory has run.
         */
        lateinit var onAnimationEndPointcut: JoinPoint.StaticPart
        lateinit var onAnimationStartPointcut: JoinPoint.StaticPart

        /**
         * This runs at class initialization, so both descriptors exist before the animation can
         * call back.
         */
        init {
            initAspectFactory()
        }

        @JvmStatic
        fun initAspectFactory() {
            // Both signatures name a declaring type given as a string, not this class, and
            // telemetry reports the callbacks under that name.
            val factory = Factory("IDAtCODQRCodeFragment.java", LoadAnimationListener::class.java)
            onAnimationEndPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationEnd", "com.ralnotra.offer.fragment.IDAtCODQRCodeFragment\$10", "", "", "", "void"), 2638)
            onAnimationStartPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationStart", "com.ralnotra.offer.fragment.IDAtCODQRCodeFragment\$10", "", "", "", "void"), 2643)
        }

        @JvmStatic
        fun logUnusedAnimationEnd(listener: LoadAnimationListener, joinPoint: JoinPoint) {
            // This uses McDLog.record rather than log, so the fixed message goes through McDLog's
            // record path.
            McDLog.record("Un-used Method")
        }

        // Runs the listener body, then reports the join point to telemetry
        @JvmStatic
        fun aroundAnimationEnd(listener: LoadAnimationListener, point: JoinPoint, awm: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            logUnusedAnimationEnd(listener, joinPoint)
            // When getGtManager returns null, tracking is skipped; the record call has already
            // run.
            val telemetryManager = McDTelemetryManager.instance.getGtManager()
            telemetryManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun logUnusedAnimationStart(listener: LoadAnimationListener, joinPoint: JoinPoint) {
            // Start is handled exactly like end: one fixed message is recorded and nothing else
            // changes.
            McDLog.record("Un-used Method")
        }

        // Runs the listener body, then reports the join point to telemetry
        @JvmStatic
        fun aroundAnimationStart(listener: LoadAnimationListener, point: JoinPoint, awm: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            logUnusedAnimationStart(listener, joinPoint)
            // Tracking follows the record call, so an exception from recording leaves the callback
            // untracked.
            val telemetryManager = McDTelemetryManager.instance.getGtManager()
            telemetryManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }
    }

    override fun onAnimationEnd() {
        // makeJP binds this listener as both this and target. The cast assumes the result
        // implements ProceedingJoinPoint; otherwise it throws ClassCastException.
        val joinPoint = Factory.makeJP(onAnimationEndPointcut, this, this)
        aroundAnimationEnd(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    override fun onAnimationStart() {
        // The around method's null return is ignored.
        val joinPoint = Factory.makeJP(onAnimationStartPointcut, this, this)
        aroundAnimationStart(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }
}
