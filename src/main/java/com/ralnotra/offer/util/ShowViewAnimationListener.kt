/*
 * Shows a view as soon as an animation starts and records every animation callback in telemetry.
 * Each of the three AnimationListener callbacks builds an AspectJ join point from a static part
 * prepared once in the companion object, then passes it to a matching advice function. The advice
 * runs the callback's real body first and calls the telemetry manager only afterwards, so the
 * visibility change happens even when no manager is available. The static parts must exist before
 * any callback runs, and the companion's init block sets them when the class is initialized.
 */
package com.ralnotra.offer.util

import android.view.View
import android.view.animation.Animation
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.offer.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Holds the view that is made visible at animation start; the listener keeps this reference for as
 * long as the listener itself is reachable.
 */
internal class ShowViewAnimationListener(val view: View) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        // The join point pairs the shared static part tjp0 with this listener as both this and
        // target, and the animation as the only argument. The cast relies on the AspectJ runtime's
        // join point also implementing ProceedingJoinPoint.
        val joinPoint: JoinPoint = Factory.makeJP(tjp0, this, this, animation)
        onAnimationStart_aroundBody1_advice(this, animation, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Follows the same path as onAnimationStart but with tjp1. Its body only writes a debug log
     * line, yet telemetry still records each call.
     */
    override fun onAnimationEnd(animation: Animation?) {
        val joinPoint: JoinPoint = Factory.makeJP(tjp1, this, this, animation)
        onAnimationEnd_aroundBody3_advice(this, animation, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    override fun onAnimationRepeat(animation: Animation?) {
        val joinPoint: JoinPoint = Factory.makeJP(tjp2, this, this, animation)
        onAnimationRepeat_aroundBody5_advice(this, animation, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    companion object {
        private lateinit var tjp0: JoinPoint.StaticPart
        private lateinit var tjp1: JoinPoint.StaticPart
        private lateinit var tjp2: JoinPoint.StaticPart

        /**
         * Fills the three lateinit static parts during class initialization, before any instance
         * can reach a callback. Reading one that was never set would throw
         * UninitializedPropertyAccessException.
         */
        init {
            preClinit()
        }

        private fun preClinit() {
            // One factory describes all three method-execution signatures. Each static part is
            // built once and then reused by every join point for that callback, across all
            // instances.
            val factory = Factory("BubbleInfoUtil.java", ShowViewAnimationListener::class.java)
            tjp0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationStart", "com.ralnotra.offer.util.BubbleInfoUtil\$1", "android.view.animation.Animation", "animation", "", "void"), 178)
            tjp1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationEnd", "com.ralnotra.offer.util.BubbleInfoUtil\$1", "android.view.animation.Animation", "animation", "", "void"), 183)
            tjp2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationRepeat", "com.ralnotra.offer.util.BubbleInfoUtil\$1", "android.view.animation.Animation", "animation", "", "void"), 188)
        }

        private fun onAnimationEnd_aroundBody2(shText: ShowViewAnimationListener, animation: Animation?, joinPoint: JoinPoint) {
            McDLog.debug("Un-used Method")
        }

        // Runs the method body, then reports the execution to telemetry.
        private fun onAnimationEnd_aroundBody3_advice(shText: ShowViewAnimationListener, animation: Animation?, joinPoint: JoinPoint, logging: AspectLogging, pjp: ProceedingJoinPoint): Any? {
            onAnimationEnd_aroundBody2(shText, animation, pjp)
            // Reads the telemetry manager again on every call, so a manager that appears later is
            // picked up. When it is null, the call goes untracked and nothing fails. Both timing
            // arguments are passed as 0L.
            var gtManager: GTManager? = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(pjp, 0L, 0L, null)
            }
            return null
        }

        private fun onAnimationRepeat_aroundBody4(shText: ShowViewAnimationListener, animation: Animation?, joinPoint: JoinPoint) {
            McDLog.debug("Un-used Method")
        }

        /**
         * Tracks repeats in the same way as the other advice functions, so an animation that
         * repeats three times produces three telemetry records even though the body only logs.
         */
        private fun onAnimationRepeat_aroundBody5_advice(shText: ShowViewAnimationListener, animation: Animation?, joinPoint: JoinPoint, logging: AspectLogging, pjp: ProceedingJoinPoint): Any? {
            onAnimationRepeat_aroundBody4(shText, animation, pjp)
            var gtManager: GTManager? = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(pjp, 0L, 0L, null)
            }
            return null
        }

        private fun onAnimationStart_aroundBody0(shText: ShowViewAnimationListener, animation: Animation?, joinPoint: JoinPoint) {
            // Setting VISIBLE at start means the view is drawn while the animation runs, for
            // example a fade-in that would otherwise play on a hidden view.
            shText.view.visibility = View.VISIBLE
        }

        /**
         * Returns null because the advised callback returns Unit, and onAnimationStart ignores the
         * value.
         */
        private fun onAnimationStart_aroundBody1_advice(shText: ShowViewAnimationListener, animation: Animation?, joinPoint: JoinPoint, logging: AspectLogging, pjp: ProceedingJoinPoint): Any? {
            onAnimationStart_aroundBody0(shText, animation, pjp)
            var gtManager: GTManager? = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(pjp, 0L, 0L, null)
            }
            return null
        }
    }
}
