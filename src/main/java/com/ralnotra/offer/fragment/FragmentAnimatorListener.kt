/*
 * Hides an IDAtCODQRCodeFragment when an Android Animator finishes and reports all four Animator
 * callbacks as AspectJ join points. Each override builds a join point that carries the Animator
 * from one of four shared static descriptors. It then calls the matching around method, which runs
 * the body and passes the join point to telemetry. Only the end callback changes state, by hiding
 * the fragment. Start, cancel and repeat each log a fixed message under the fragment's log tag.
 * All four descriptors are set together when the class initializes, before any instance can
 * receive a callback.
 */
package com.ralnotra.offer.fragment

import android.animation.Animator
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.offer.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The listener holds the fragment it will hide, so it keeps a reference to that fragment for as
 * long as the Animator keeps the listener.
 */
class FragmentAnimatorListener(@JvmField val fragment: IDAtCODQRCodeFragment) : Animator.AnimatorListener {

    companion object {

        /**
         * There is one lateinit descriptor per Animator callback; reading any of them before
         * initAspectFactory has run throws UninitializedPropertyAccessException.
         */
        lateinit var onAnimationStartPointcut: JoinPoint.StaticPart
        lateinit var onAnimationEndPointcut: JoinPoint.StaticPart
        lateinit var onAnimationCancelPointcut: JoinPoint.StaticPart
        lateinit var onAnimationRepeatPointcut: JoinPoint.StaticPart

        /**
         * This runs during class initialization, so all four descriptors are set before the first
         * callback.
         */
        init {
            initAspectFactory()
        }

        @JvmStatic
        fun initAspectFactory() {
            // Every signature names a declaring type given as a string, not this class, and
            // records the Animator parameter so each join point can carry it.
            val factory = Factory("IDAtCODQRCodeFragment.java", FragmentAnimatorListener::class.java)
            onAnimationStartPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationStart", "com.ralnotra.offer.fragment.IDAtCODQRCodeFragment\$11", "android.animation.Animator", "animation", "", "void"), 2745)
            onAnimationEndPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationEnd", "com.ralnotra.offer.fragment.IDAtCODQRCodeFragment\$11", "android.animation.Animator", "animation", "", "void"), 2750)
            onAnimationCancelPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationCancel", "com.ralnotra.offer.fragment.IDAtCODQRCodeFragment\$11", "android.animation.Animator", "animation", "", "void"), 2755)
            onAnimationRepeatPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationRepeat", "com.ralnotra.offer.fragment.IDAtCODQRCodeFragment\$11", "android.animation.Animator", "animation", "", "void"), 2760)
        }

        @JvmStatic
        fun logUnusedAnimationCancel(listener: FragmentAnimatorListener, animation: Animator, joinPoint: JoinPoint) {
            // Cancel writes only this line. Android's Animator.cancel also calls onAnimationEnd
            // after onAnimationCancel, so a cancelled animation still hides the fragment through
            // the end path.
            McDLog.logWithTag(IDAtCODQRCodeFragment.LOG_TAG, "Un-used Method")
        }

        // Runs the listener body, then reports the join point to telemetry
        @JvmStatic
        fun aroundAnimationCancel(listener: FragmentAnimatorListener, animation: Animator, point: JoinPoint, awm: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The cancel body runs before tracking, so telemetry records the callback only if
            // logging returns normally.
            logUnusedAnimationCancel(listener, animation, joinPoint)
            val telemetryManager = McDTelemetryManager.instance.getGtManager()
            telemetryManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun hideFragmentOnAnimationEnd(listener: FragmentAnimatorListener, animation: Animator, joinPoint: JoinPoint) {
            val fragment = listener.fragment
            // The fragment is hidden on any end, whether the animation completed or was cancelled,
            // because both paths end here.
            IDAtCODQRCodeFragment.hideFragment(fragment)
        }

        // Runs the listener body, then reports the join point to telemetry
        @JvmStatic
        fun aroundAnimationEnd(listener: FragmentAnimatorListener, animation: Animator, point: JoinPoint, awm: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            hideFragmentOnAnimationEnd(listener, animation, joinPoint)
            val telemetryManager = McDTelemetryManager.instance.getGtManager()
            // A null manager skips tracking, but the fragment is already hidden by then.
            telemetryManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun logUnusedAnimationRepeat(listener: FragmentAnimatorListener, animation: Animator, joinPoint: JoinPoint) {
            // A repeating animation writes this line on every repeat and changes nothing else.
            McDLog.logWithTag(IDAtCODQRCodeFragment.LOG_TAG, "Un-used Method")
        }

        // Runs the listener body, then reports the join point to telemetry
        @JvmStatic
        fun aroundAnimationRepeat(listener: FragmentAnimatorListener, animation: Animator, point: JoinPoint, awm: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            logUnusedAnimationRepeat(listener, animation, joinPoint)
            val telemetryManager = McDTelemetryManager.instance.getGtManager()
            // Telemetry gets one join point for each repeat.
            telemetryManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun logUnusedAnimationStart(listener: FragmentAnimatorListener, animation: Animator, joinPoint: JoinPoint) {
            // Start only logs, so the fragment stays visible for the whole animation.
            McDLog.logWithTag(IDAtCODQRCodeFragment.LOG_TAG, "Un-used Method")
        }

        // Runs the listener body, then reports the join point to telemetry
        @JvmStatic
        fun aroundAnimationStart(listener: FragmentAnimatorListener, animation: Animator, point: JoinPoint, awm: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            logUnusedAnimationStart(listener, animation, joinPoint)
            val telemetryManager = McDTelemetryManager.instance.getGtManager()
            // If getGtManager returns null, the start callback is simply left untracked.
            telemetryManager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        // makeJP binds the Animator as the join point's argument. The cast assumes the result also
        // implements ProceedingJoinPoint; otherwise it throws ClassCastException.
        val joinPoint = Factory.makeJP(onAnimationCancelPointcut, this, this, animation)
        aroundAnimationCancel(this, animation, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    override fun onAnimationEnd(animation: Animator) {
        // This is the only override whose body changes the fragment.
        val joinPoint = Factory.makeJP(onAnimationEndPointcut, this, this, animation)
        aroundAnimationEnd(this, animation, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    override fun onAnimationRepeat(animation: Animator) {
        // This runs once for each repeat the Animator reports.
        val joinPoint = Factory.makeJP(onAnimationRepeatPointcut, this, this, animation)
        aroundAnimationRepeat(this, animation, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    override fun onAnimationStart(animation: Animator) {
        // The Animator passed in is carried in the join point but is not consulted by the start
        // body.
        val joinPoint = Factory.makeJP(onAnimationStartPointcut, this, this, animation)
        aroundAnimationStart(this, animation, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }
}
