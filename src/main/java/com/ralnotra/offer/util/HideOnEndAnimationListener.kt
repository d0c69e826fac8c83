/*
 * Shows a view while an animation plays and removes it when the animation ends, then tells an
 * optional visibility listener. It mirrors ShowOnEndAnimationListener with the two visibility
 * states swapped. Each callback builds an AspectJ join point from a static part and hands it to an
 * advice function. That function runs the body first and then reports the call to the telemetry
 * manager when one exists. For a single run, the view goes VISIBLE at start and GONE at end, the
 * callback fires, and repeats only log.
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
 * The view is shown at start and removed at end. The visibility listener is optional and is
 * notified only after the view is GONE.
 */
internal class HideOnEndAnimationListener(
    val view: View,
    val bubbleInfoVisibilityListener: BubbleInfoUtil.BubbleInfoVisibilityListener?
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        val joinPoint: JoinPoint = Factory.makeJP(tjp0, this, this, animation)
        // The join point carries this listener and the animation, alongside the shared static part
        // tjp0 that describes the start callback.
        onAnimationStart_aroundBody1_advice(this, animation, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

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
         * Runs preClinit during class initialization, so all three static parts are set before any
         * listener instance exists.
         */
        init {
            preClinit()
        }

        private fun preClinit() {
            // Prepares method-execution signatures for the three callbacks once. Every instance
            // reuses these static parts in its join points.
            val factory = Factory("BubbleInfoUtil.java", HideOnEndAnimationListener::class.java)
            tjp0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationStart", "com.ralnotra.offer.util.BubbleInfoUtil\$4", "android.view.animation.Animation", "animation", "", "void"), 279)
            tjp1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationEnd", "com.ralnotra.offer.util.BubbleInfoUtil\$4", "android.view.animation.Animation", "animation", "", "void"), 284)
            tjp2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationRepeat", "com.ralnotra.offer.util.BubbleInfoUtil\$4", "android.view.animation.Animation", "animation", "", "void"), 292)
        }

        private fun onAnimationEnd_aroundBody2(shText: HideOnEndAnimationListener, animation: Animation?, joinPoint: JoinPoint) {
            // GONE removes the view from layout as well as hiding it, and this happens before
            // notifying, so the callback sees the final state. A null visibility listener makes
            // the notification a no-op.
            shText.view.visibility = View.GONE
            shText.bubbleInfoVisibilityListener?.onAnimationEnd()
        }

        // Runs the method body, then reports the execution to telemetry.
        private fun onAnimationEnd_aroundBody3_advice(shText: HideOnEndAnimationListener, animation: Animation?, joinPoint: JoinPoint, logging: AspectLogging, pjp: ProceedingJoinPoint): Any? {
            onAnimationEnd_aroundBody2(shText, animation, pjp)
            // Looks up the telemetry manager on each call. A null manager only skips tracking, and
            // the visibility change and notification have already happened.
            var gtManager: GTManager? = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(pjp, 0L, 0L, null)
            }
            return null
        }

        private fun onAnimationRepeat_aroundBody4(shText: HideOnEndAnimationListener, animation: Animation?, joinPoint: JoinPoint) {
            McDLog.debug("Un-used Method")
        }

        private fun onAnimationRepeat_aroundBody5_advice(shText: HideOnEndAnimationListener, animation: Animation?, joinPoint: JoinPoint, logging: AspectLogging, pjp: ProceedingJoinPoint): Any? {
            // The repeat body only logs, so the view stays VISIBLE through every repeat until the
            // last end callback hides it.
            onAnimationRepeat_aroundBody4(shText, animation, pjp)
            var gtManager: GTManager? = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(pjp, 0L, 0L, null)
            }
            return null
        }

        private fun onAnimationStart_aroundBody0(shText: HideOnEndAnimationListener, animation: Animation?, joinPoint: JoinPoint) {
            // Making the view visible at start ensures it is drawn for the whole animation, even
            // if it was hidden beforehand.
            shText.view.visibility = View.VISIBLE
        }

        /**
         * The body runs before tracking, so a null telemetry manager never prevents the view from
         * being shown.
         */
        private fun onAnimationStart_aroundBody1_advice(shText: HideOnEndAnimationListener, animation: Animation?, joinPoint: JoinPoint, logging: AspectLogging, pjp: ProceedingJoinPoint): Any? {
            onAnimationStart_aroundBody0(shText, animation, pjp)
            var gtManager: GTManager? = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(pjp, 0L, 0L, null)
            }
            return null
        }
    }
}
