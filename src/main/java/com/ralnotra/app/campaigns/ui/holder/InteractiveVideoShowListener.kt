/*
 * Animator listener that makes a view visible when an animation finishes and then logs the call
 * through the telemetry manager when one exists. onAnimationEnd wraps the call in an AspectJ join
 * point built from a static part that the companion creates once, and passes it to an advice
 * method that runs the show body before logging.
 */
package com.ralnotra.app.campaigns.ui.holder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Bound to one view: add it to an Animator so that view appears at the end of the animation, not
 * at its start.
 */
class InteractiveVideoShowListener internal constructor(private val holder: InteractiveVideoViewHolder, private val view: View) : AnimatorListenerAdapter() {
    public override fun onAnimationEnd(animation: Animator) {
        // Builds a join point with this as this and target and the animation as the single
        // argument, then casts it to ProceedingJoinPoint for the advice.
        val point = Factory.makeJP(onAnimationEndJoinPoint, this, this, animation)
        (onAnimationEnd_aroundBody1_advice(this, animation, point, AspectLogging.aspectOf(), (point as ProceedingJoinPoint)))
    }

    companion object {
        /**
         * One static part shared by all instances, filled in by the companion init block.
         */
        private var onAnimationEndJoinPoint: JoinPoint.StaticPart? = null

        init {
            initJoinPoints()
        }
        private fun initJoinPoints() {
            var factory = Factory("InteractiveVideoViewHolder.java", InteractiveVideoShowListener::class.java)
            // Describes onAnimationEnd as a void method execution with a single Animator parameter
            // named animation.
            onAnimationEndJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationEnd", "com.ralnotra.app.campaigns.ui.holder.InteractiveVideoViewHolder\$2", "android.animation.Animator", "animation", "", "void"), 394)
        }

        // Runs the body, then reports the join point to telemetry.
        private fun onAnimationEnd_aroundBody1_advice(`$this`: InteractiveVideoShowListener, animation: Animator, `$thisJoinPoint`: JoinPoint, aspect: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Showing happens first, so a failure in the body means no telemetry entry is written.
            onAnimationEnd_aroundBody0(`$this`, animation, proceedingJoinPoint)
            var gtManager = McDTelemetryManager.instance.getGtManager()
            // A null manager only skips logging; the view is still shown.
            if (gtManager != null) {
                gtManager!!.logExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        private fun onAnimationEnd_aroundBody0(`$this`: InteractiveVideoShowListener, animation: Animator, joinPoint: JoinPoint) {
            // VISIBLE both shows the view and gives it back its space in layout.
            `$this`.view!!.visibility = View.VISIBLE
        }
    }
}
