/*
 * Routes the four android.animation Animator callbacks through telemetry wrappers, in the same way
 * for each one. A callback builds a join point from a companion static part, then calls an around
 * wrapper that runs the body and hands the join point to the global telemetry manager. The manager
 * is skipped when getGtManager returns null. The end callback switches the screen from the Lottie
 * animation to the red background and the fading status title. The start, cancel and repeat
 * callbacks only log at info level. The companion init fills the lateinit static parts when the
 * class is initialized.
 */
package com.ralnotra.readyonarrival.view.activity

import android.animation.Animator
import android.view.View
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.order.R
import com.ralnotra.orderaop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Keeps the activity so the companion bodies can reach its views through the activity's static
 * getters.
 */
internal class IntermediateAnimatorListener(val activity: ROAIntermediateAnimationActivity) : Animator.AnimatorListener {
    companion object {
        /**
         * Four static parts, one per Animator callback, shared by every instance and set only in
         * initJoinPoints.
         */
        lateinit var startPoint: JoinPoint.StaticPart
        lateinit var endPoint: JoinPoint.StaticPart
        lateinit var cancelPoint: JoinPoint.StaticPart
        lateinit var repeatPoint: JoinPoint.StaticPart

        fun logUnusedStart(listener: IntermediateAnimatorListener, animator: Animator?, point: JoinPoint?) {
            McDLog.info(ROAIntermediateAnimationActivity.TAG, "Un-used Method")
        }

        // Runs the callback body, then reports the execution to global telemetry.
        fun aroundLogUnusedStart(listener: IntermediateAnimatorListener, animator: Animator?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            logUnusedStart(listener, animator, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * End body, in order: hides the Lottie view and stops its animation, paints the container
         * with R.color.mcd_red, then starts the fade animation. Last, it shows the status title
         * and runs the fade on it. The title is made visible before startAnimation so the fade
         * plays on a view that is drawn.
         */
        fun runEndAnimation(listener: IntermediateAnimatorListener, animator: Animator?, point: JoinPoint?) {
            ROAIntermediateAnimationActivity.getLottieAnimationView(listener.activity).setVisibility(View.INVISIBLE)
            ROAIntermediateAnimationActivity.getLottieAnimationView(listener.activity).cancelAnimation()
            ROAIntermediateAnimationActivity.getContainerLayout(listener.activity).setBackgroundResource(R.color.mcd_red)
            ROAIntermediateAnimationActivity.getFadeAnimation(listener.activity).start()
            ROAIntermediateAnimationActivity.getStatusTitle(listener.activity).setVisibility(View.VISIBLE)
            ROAIntermediateAnimationActivity.getStatusTitle(listener.activity).startAnimation(ROAIntermediateAnimationActivity.getFadeAnimation(listener.activity))
        }

        /**
         * The body runs before tracking, so an exception in runEndAnimation means no telemetry is
         * recorded for the end callback.
         */
        fun aroundRunEndAnimation(listener: IntermediateAnimatorListener, animator: Animator?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            runEndAnimation(listener, animator, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Cancel body: only an info log under the activity's TAG; it does not change any view.
         */
        fun logUnusedCancel(listener: IntermediateAnimatorListener, animator: Animator?, point: JoinPoint?) {
            McDLog.info(ROAIntermediateAnimationActivity.TAG, "Un-used Method")
        }

        fun aroundLogUnusedCancel(listener: IntermediateAnimatorListener, animator: Animator?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            logUnusedCancel(listener, animator, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        fun logUnusedRepeat(listener: IntermediateAnimatorListener, animator: Animator?, point: JoinPoint?) {
            McDLog.info(ROAIntermediateAnimationActivity.TAG, "Un-used Method")
        }

        fun aroundLogUnusedRepeat(listener: IntermediateAnimatorListener, animator: Animator?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            logUnusedRepeat(listener, animator, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Creates the four static parts from one Factory bound to this class; each records a
         * method-execution signature taking an Animator and returning void.
         */
        @JvmStatic fun initJoinPoints() {
            val factory = Factory("ROAIntermediateAnimationActivity.java", IntermediateAnimatorListener::class.java)
            startPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onAnimationStart", "com.ralnotra.readyonarrival.view.activity.ROAIntermediateAnimationActivity\$3", "android.animation.Animator", "animation", "", "void"), 587)
            endPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onAnimationEnd", "com.ralnotra.readyonarrival.view.activity.ROAIntermediateAnimationActivity\$3", "android.animation.Animator", "animation", "", "void"), 592)
            cancelPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onAnimationCancel", "com.ralnotra.readyonarrival.view.activity.ROAIntermediateAnimationActivity\$3", "android.animation.Animator", "animation", "", "void"), 602)
            repeatPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onAnimationRepeat", "com.ralnotra.readyonarrival.view.activity.ROAIntermediateAnimationActivity\$3", "android.animation.Animator", "animation", "", "void"), 607)
        }

        init {
            initJoinPoints()
        }
    }

    /**
     * Android's Animator reports onAnimationEnd after onAnimationCancel when cancelled, so
     * runEndAnimation still runs after this log line.
     */
    override fun onAnimationCancel(animation: Animator?) {
        val point: JoinPoint = Factory.makeJP(cancelPoint, this, this, animation)
        aroundLogUnusedCancel(this, animation, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onAnimationEnd(animation: Animator?) {
        // The animator is the only argument of the join point. The cast to ProceedingJoinPoint
        // assumes Factory.makeJP returns that type, or it throws ClassCastException.
        val point: JoinPoint = Factory.makeJP(endPoint, this, this, animation)
        aroundRunEndAnimation(this, animation, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onAnimationRepeat(animation: Animator?) {
        val point: JoinPoint = Factory.makeJP(repeatPoint, this, this, animation)
        aroundLogUnusedRepeat(this, animation, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onAnimationStart(animation: Animator?) {
        val point: JoinPoint = Factory.makeJP(startPoint, this, this, animation)
        // Start builds its join point like the other callbacks, but its body only logs.
        aroundLogUnusedStart(this, animation, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }
}
