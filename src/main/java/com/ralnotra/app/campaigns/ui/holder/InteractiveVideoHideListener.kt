/*
 * Animator listener that hides a view when an animation finishes and then logs the call through
 * the telemetry manager if one is available. onAnimationEnd builds an AspectJ join point from a
 * static part that the companion prepares once, then hands it to the advice method, which runs the
 * hide body first and logs second.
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
 * Tied to one view: attach it to an Animator and that view is hidden once the animation ends.
 */
class InteractiveVideoHideListener internal constructor(private val holder: InteractiveVideoViewHolder, private val view: View) : AnimatorListenerAdapter() {
    public override fun onAnimationEnd(animation: Animator) {
        // The join point uses this as both this and target, with the animation as its only
        // argument; the cast works only because makeJP hands back a ProceedingJoinPoint here.
        val point = Factory.makeJP(onAnimationEndJoinPoint, this, this, animation)
        (onAnimationEnd_aroundBody1_advice(this, animation, point, AspectLogging.aspectOf(), (point as ProceedingJoinPoint)))
    }

    companion object {
        /**
         * Shared by every instance and null until the companion init block runs initJoinPoints.
         */
        private var onAnimationEndJoinPoint: JoinPoint.StaticPart? = null

        init {
            initJoinPoints()
        }
        private fun initJoinPoints() {
            var factory = Factory("InteractiveVideoViewHolder.java", InteractiveVideoHideListener::class.java)
            // Registers onAnimationEnd as a method-execution join point taking one Animator named
            // animation and returning void; every runtime join point reuses it.
            onAnimationEndJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationEnd", "com.ralnotra.app.campaigns.ui.holder.InteractiveVideoViewHolder\$3", "android.animation.Animator", "animation", "", "void"), 411)
        }

        // Runs the body, then reports the join point to telemetry.
        private fun onAnimationEnd_aroundBody1_advice(`$this`: InteractiveVideoHideListener, animation: Animator, `$thisJoinPoint`: JoinPoint, aspect: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // The body runs before logging, so the view is already gone when telemetry is called,
            // and an exception from the body skips logging.
            onAnimationEnd_aroundBody0(`$this`, animation, proceedingJoinPoint)
            var gtManager = McDTelemetryManager.instance.getGtManager()
            // Telemetry is optional: with no manager the view is still hidden and nothing is
            // logged.
            if (gtManager != null) {
                gtManager!!.logExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }

        private fun onAnimationEnd_aroundBody0(`$this`: InteractiveVideoHideListener, animation: Animator, joinPoint: JoinPoint) {
            // GONE also removes the view from layout, so neighbouring views can take its space.
            `$this`.view!!.visibility = View.GONE
        }
    }
}
