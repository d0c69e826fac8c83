/*
 * Shows a view when an animation starts and records every animation callback in telemetry. It
 * behaves the same as ShowViewAnimationListener but uses its own set of static join point parts.
 * Each callback wraps its arguments in a join point and hands it to an advice function. That
 * function runs the real body, either setting visibility or writing a debug log, and only then
 * reports the call to the telemetry manager when one exists. The companion object prepares the
 * three static parts once, and every instance shares them.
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
 * The view given here is the only state an instance has. Only the start callback acts on it.
 */
internal class ShowViewAnimationListener2(val view: View) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        // Builds a fresh join point for each call. Only its static part tjp0 is shared, while the
        // listener and animation change from call to call.
        val joinPoint: JoinPoint = Factory.makeJP(tjp0, this, this, animation)
        onAnimationStart_aroundBody1_advice(this, animation, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    override fun onAnimationEnd(animation: Animation?) {
        val joinPoint: JoinPoint = Factory.makeJP(tjp1, this, this, animation)
        // The end body only logs, so ending the animation leaves the view visible, just as it was
        // set at start.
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
         * Running preClinit from the companion's init block guarantees that tjp0, tjp1 and tjp2
         * are set before the first instance exists.
         */
        init {
            preClinit()
        }

        private fun preClinit() {
            // The factory records method-execution signatures for all three callbacks. These
            // static parts are what telemetry later receives through the join point.
            val factory = Factory("BubbleInfoUtil.java", ShowViewAnimationListener2::class.java)
            tjp0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationStart", "com.ralnotra.offer.util.BubbleInfoUtil\$2", "android.view.animation.Animation", "animation", "", "void"), 210)
            tjp1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationEnd", "com.ralnotra.offer.util.BubbleInfoUtil\$2", "android.view.animation.Animation", "animation", "", "void"), 215)
            tjp2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationRepeat", "com.ralnotra.offer.util.BubbleInfoUtil\$2", "android.view.animation.Animation", "animation", "", "void"), 220)
        }

        private fun onAnimationEnd_aroundBody2(shText: ShowViewAnimationListener2, animation: Animation?, joinPoint: JoinPoint) {
            McDLog.debug("Un-used Method")
        }

        // Runs the method body, then reports the execution to telemetry.
        private fun onAnimationEnd_aroundBody3_advice(shText: ShowViewAnimationListener2, animation: Animation?, joinPoint: JoinPoint, logging: AspectLogging, pjp: ProceedingJoinPoint): Any? {
            onAnimationEnd_aroundBody2(shText, animation, pjp)
            // Fetches the manager on each call instead of caching it, so a null result only skips
            // tracking for this one call.
            var gtManager: GTManager? = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(pjp, 0L, 0L, null)
            }
            return null
        }

        private fun onAnimationRepeat_aroundBody4(shText: ShowViewAnimationListener2, animation: Animation?, joinPoint: JoinPoint) {
            McDLog.debug("Un-used Method")
        }

        private fun onAnimationRepeat_aroundBody5_advice(shText: ShowViewAnimationListener2, animation: Animation?, joinPoint: JoinPoint, logging: AspectLogging, pjp: ProceedingJoinPoint): Any? {
            // Runs the logging body first, so the debug line is written even when telemetry is
            // unavailable.
            onAnimationRepeat_aroundBody4(shText, animation, pjp)
            var gtManager: GTManager? = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(pjp, 0L, 0L, null)
            }
            return null
        }

        private fun onAnimationStart_aroundBody0(shText: ShowViewAnimationListener2, animation: Animation?, joinPoint: JoinPoint) {
            // Makes the view visible before the first animation frame. A view that starts GONE
            // therefore takes part in layout and is drawn during the animation.
            shText.view.visibility = View.VISIBLE
        }

        /**
         * Order matters here: the body runs first, then tracking. An exception thrown by the body
         * would stop the call before tracking.
         */
        private fun onAnimationStart_aroundBody1_advice(shText: ShowViewAnimationListener2, animation: Animation?, joinPoint: JoinPoint, logging: AspectLogging, pjp: ProceedingJoinPoint): Any? {
            onAnimationStart_aroundBody0(shText, animation, pjp)
            var gtManager: GTManager? = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(pjp, 0L, 0L, null)
            }
            return null
        }
    }
}
