/*
 * Reacts to the end of an animation by hiding the activity's content layout, removing its children
 * and calling HomeDashboardActivity.resetHome. The start and repeat callbacks only write a debug
 * message. Each of the three AnimationListener callbacks builds an AspectJ join point from its own
 * static part and calls a matching around method. That method runs the body first and reports to
 * telemetry afterwards. initJoinPoints, run from the companion's init block, prepares all three
 * static parts once, so they exist before the framework calls any callback.
 */
package com.ralnotra.homedashboard.activity

import android.view.View
import android.view.animation.Animation
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class HideAnimationListener(
    val activity: HomeDashboardActivity
) : Animation.AnimationListener {

    companion object {
        /**
         * There is one static part per AnimationListener callback, and all instances share them.
         */
        lateinit var animationStartPoint: JoinPoint.StaticPart
        lateinit var animationEndPoint: JoinPoint.StaticPart
        lateinit var animationRepeatPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        fun initJoinPoints() {
            // One factory builds all three static parts. They share the same declaring-type string
            // and parameter description and differ only in method name.
            val factory =
                Factory("HomeDashboardActivity.java", HideAnimationListener::class.java)
            animationStartPoint =
                factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "1", "onAnimationStart",
                        "com.ralnotra.homedashboard.activity.HomeDashboardActivity\$10",
                        "android.view.animation.Animation", "animation", "",
                        "void"
                    ), 2030
                )
            animationEndPoint =
                factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "1", "onAnimationEnd",
                        "com.ralnotra.homedashboard.activity.HomeDashboardActivity\$10",
                        "android.view.animation.Animation", "animation", "",
                        "void"
                    ), 2035
                )
            animationRepeatPoint =
                factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "1", "onAnimationRepeat",
                        "com.ralnotra.homedashboard.activity.HomeDashboardActivity\$10",
                        "android.view.animation.Animation", "animation", "",
                        "void"
                    ), 2042
                )
        }

        fun hideAnimatedView(self: HideAnimationListener, animation: Animation, joinPoint: JoinPoint) {
            // The order is: set GONE, then detach every child, then call resetHome. resetHome
            // therefore runs against a hidden, empty content layout.
            HomeDashboardActivity.getContentLayout(self.activity).visibility = View.GONE
            HomeDashboardActivity.getContentLayout(self.activity).removeAllViews()
            HomeDashboardActivity.resetHome(self.activity)
        }

        // Runs the body, then reports the execution to telemetry.
        fun aroundAnimationEnd(
            self: HideAnimationListener,
            animation: Animation,
            joinPoint: JoinPoint,
            logging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            hideAnimatedView(self, animation, proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            // Reached only after the view work completes. A null manager skips the log.
            manager?.logExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Writes the fixed text "Un-used Method" at debug level under the activity's log tag; no
         * view or state changes.
         */
        fun logUnusedRepeat(self: HideAnimationListener, animation: Animation, joinPoint: JoinPoint) {
            McDLog.debug(HomeDashboardActivity.getLogTag(), "Un-used Method")
        }

        /**
         * Wraps onAnimationRepeat in the same run-then-report order as aroundAnimationEnd.
         * Telemetry is logged only when getGTManager returns a manager and the body did not throw,
         * and the result is always null.
         */
        fun aroundAnimationRepeat(
            self: HideAnimationListener,
            animation: Animation,
            joinPoint: JoinPoint,
            logging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            logUnusedRepeat(self, animation, proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.logExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Has the same debug-only body as logUnusedRepeat, here reached from onAnimationStart.
         */
        fun logUnusedStart(self: HideAnimationListener, animation: Animation, joinPoint: JoinPoint) {
            McDLog.debug(HomeDashboardActivity.getLogTag(), "Un-used Method")
        }

        /**
         * Wraps onAnimationStart in the same way; its null return is ignored by the caller.
         */
        fun aroundAnimationStart(
            self: HideAnimationListener,
            animation: Animation,
            joinPoint: JoinPoint,
            logging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            logUnusedStart(self, animation, proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            manager?.logExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }
    }

    /**
     * The animation is the join point's single argument, matching the Animation parameter in each
     * signature built by initJoinPoints.
     */
    override fun onAnimationEnd(animation: Animation) {
        val joinPoint = Factory.makeJP(animationEndPoint, this, this, animation)
        val aspect = AspectLogging.aspectOf()
        aroundAnimationEnd(this, animation, joinPoint, aspect, (joinPoint as ProceedingJoinPoint))
    }

    override fun onAnimationRepeat(animation: Animation) {
        val joinPoint = Factory.makeJP(animationRepeatPoint, this, this, animation)
        val aspect = AspectLogging.aspectOf()
        aroundAnimationRepeat(this, animation, joinPoint, aspect, (joinPoint as ProceedingJoinPoint))
    }

    override fun onAnimationStart(animation: Animation) {
        val joinPoint = Factory.makeJP(animationStartPoint, this, this, animation)
        val aspect = AspectLogging.aspectOf()
        aroundAnimationStart(this, animation, joinPoint, aspect, (joinPoint as ProceedingJoinPoint))
    }
}
