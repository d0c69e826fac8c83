/*
 * Keeps a view hidden while an animation runs and reveals it when the animation ends, then tells
 * an optional visibility listener. Each AnimationListener callback creates an AspectJ join point
 * from a static part and passes it to an advice function. That function runs the real body and
 * afterwards reports the call to the telemetry manager if there is one. The sequence for one run
 * is start (GONE), then end (VISIBLE plus the callback), with repeats only logged. The companion
 * object sets the static parts once, when the class is initialized.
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
 * Both fields are used only in the callbacks. The visibility listener may be null, in which case
 * only the view changes.
 */
internal class ShowOnEndAnimationListener(
    val view: View,
    val bubbleInfoVisibilityListener: BubbleInfoUtil.BubbleInfoVisibilityListener?
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        val joinPoint: JoinPoint = Factory.makeJP(tjp0, this, this, animation)
        // Start, end and repeat each use their own static part, tjp0, tjp1 and tjp2, so telemetry
        // can tell the three callbacks apart.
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
         * Sets the lateinit static parts during class initialization. No callback can run earlier,
         * because an instance must exist first.
         */
        init {
            preClinit()
        }

        private fun preClinit() {
            // One factory builds the signatures for all three callbacks, and the resulting static
            // parts are shared by every instance.
            val factory = Factory("BubbleInfoUtil.java", ShowOnEndAnimationListener::class.java)
            tjp0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationStart", "com.ralnotra.offer.util.BubbleInfoUtil\$3", "android.view.animation.Animation", "animation", "", "void"), 243)
            tjp1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationEnd", "com.ralnotra.offer.util.BubbleInfoUtil\$3", "android.view.animation.Animation", "animation", "", "void"), 248)
            tjp2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationRepeat", "com.ralnotra.offer.util.BubbleInfoUtil\$3", "android.view.animation.Animation", "animation", "", "void"), 256)
        }

        private fun onAnimationEnd_aroundBody2(shText: ShowOnEndAnimationListener, animation: Animation?, joinPoint: JoinPoint) {
            // Sets visibility before notifying, so the callback already sees the view as VISIBLE.
            // When the visibility listener is null, the safe call skips the notification and only
            // the view changes.
            shText.view.visibility = View.VISIBLE
            shText.bubbleInfoVisibilityListener?.onAnimationEnd()
        }

        // Runs the method body, then reports the execution to telemetry.
        private fun onAnimationEnd_aroundBody3_advice(shText: ShowOnEndAnimationListener, animation: Animation?, joinPoint: JoinPoint, logging: AspectLogging, pjp: ProceedingJoinPoint): Any? {
            onAnimationEnd_aroundBody2(shText, animation, pjp)
            // The manager is looked up again for each call. When it is null, the call is not
            // tracked, but the body above has already run.
            var gtManager: GTManager? = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(pjp, 0L, 0L, null)
            }
            return null
        }

        private fun onAnimationRepeat_aroundBody4(shText: ShowOnEndAnimationListener, animation: Animation?, joinPoint: JoinPoint) {
            McDLog.debug("Un-used Method")
        }

        private fun onAnimationRepeat_aroundBody5_advice(shText: ShowOnEndAnimationListener, animation: Animation?, joinPoint: JoinPoint, logging: AspectLogging, pjp: ProceedingJoinPoint): Any? {
            // Repeats leave visibility unchanged, so a repeating animation keeps the view GONE
            // until the final end callback.
            onAnimationRepeat_aroundBody4(shText, animation, pjp)
            var gtManager: GTManager? = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(pjp, 0L, 0L, null)
            }
            return null
        }

        private fun onAnimationStart_aroundBody0(shText: ShowOnEndAnimationListener, animation: Animation?, joinPoint: JoinPoint) {
            // Hides the view at start so it is not shown during the animation. It appears only
            // once onAnimationEnd runs, for example after a delay animation finishes.
            shText.view.visibility = View.GONE
        }

        /**
         * Returns null because the callback has no result. The body has already run when tracking
         * starts.
         */
        private fun onAnimationStart_aroundBody1_advice(shText: ShowOnEndAnimationListener, animation: Animation?, joinPoint: JoinPoint, logging: AspectLogging, pjp: ProceedingJoinPoint): Any? {
            onAnimationStart_aroundBody0(shText, animation, pjp)
            var gtManager: GTManager? = McDTelemetryManager.instance.gtManager
            if (gtManager != null) {
                gtManager.trackMethodExecution(pjp, 0L, 0L, null)
            }
            return null
        }
    }
}
