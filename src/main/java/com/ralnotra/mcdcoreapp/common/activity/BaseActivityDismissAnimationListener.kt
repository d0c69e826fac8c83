/*
 * Listens to the animation that shows a bottom-sheet error notification and, when it ends,
 * schedules that notification's dismissal. The delay comes from the configuration and defaults
 * when the value is zero. The start and repeat callbacks only log a fixed message. Every callback,
 * and the delayed dismissal itself, builds its own join point from one of four static parts. Each
 * then runs its body through an advice, which reports to telemetry afterwards. The delayed
 * dismissal goes through its own private entry point rather than calling the activity directly, so
 * it is tracked separately from onAnimationEnd.
 */
package com.ralnotra.mcdcoreapp.common.activity

import android.content.Context
import android.os.Handler
import android.view.animation.Animation
import android.widget.RelativeLayout
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The context and layout are stored at construction and later handed back to the activity's
 * dismiss method unchanged.
 */
internal class BaseActivityDismissAnimationListener(private val activity: BaseActivity, private val context: Context, private val layout: RelativeLayout) : Animation.AnimationListener {
    // Join point parts and advice bodies woven in for the logging aspect
    companion object {
        lateinit var animationStartPart: JoinPoint.StaticPart
        lateinit var animationEndPart: JoinPoint.StaticPart
        lateinit var animationRepeatPart: JoinPoint.StaticPart
        lateinit var notifyLambdaPart: JoinPoint.StaticPart

        /**
         * The fourth part describes the delayed dismissal task, so its telemetry is distinct from
         * the animation-end callback that scheduled it.
         */
        fun initJoinPoints() {
            val factory = Factory("BaseActivity.java", BaseActivityDismissAnimationListener::class.java)
            animationStartPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationStart", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$15", "android.view.animation.Animation", "animation", "", "void"), 4002)
            animationEndPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationEnd", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$15", "android.view.animation.Animation", "animation", "", "void"), 4007)
            animationRepeatPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationRepeat", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$15", "android.view.animation.Animation", "animation", "", "void"), 4022)
            notifyLambdaPart = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$onAnimationEnd\$0", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$15", "android.content.Context:android.widget.RelativeLayout", "context:notifyLayout", "", "void"), 4014)
        }

        /**
         * Reports telemetry once the dismissal has been scheduled, not when it actually happens.
         */
        fun scheduleNotificationDismissAdvice(self: BaseActivityDismissAnimationListener, animation: Animation?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.scheduleNotificationDismiss(animation, joinPoint)
            val manager = McDTelemetryManager.gtManager
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Runs from the posted task after the delay, so its telemetry arrives later than the
         * animation-end report.
         */
        fun dismissBottomSheetErrorAdvice(self: BaseActivityDismissAnimationListener, context: Context, notifyLayout: RelativeLayout, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.dismissBottomSheetError(context, notifyLayout, joinPoint)
            val manager = McDTelemetryManager.gtManager
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Same advice shape as the others: the body runs, then an optional telemetry report
         * follows.
         */
        fun logUnusedRepeatAdvice(self: BaseActivityDismissAnimationListener, animation: Animation?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.logUnusedRepeat(animation, joinPoint)
            val manager = McDTelemetryManager.gtManager
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Start events are logged and tracked but change nothing.
         */
        fun logUnusedStartAdvice(self: BaseActivityDismissAnimationListener, animation: Animation?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.logUnusedStart(animation, joinPoint)
            val manager = McDTelemetryManager.gtManager
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        init {
            initJoinPoints()
        }
    }

    override fun onAnimationEnd(animation: Animation?) {
        val point = Factory.makeJP(animationEndPart, this, this, animation)
        scheduleNotificationDismissAdvice(this, animation, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * The animation argument is not used; only the stored context and layout matter.
     */
    fun scheduleNotificationDismiss(animation: Animation?, joinPoint: JoinPoint) {
        // The closing delay is read from the same config key as the in-app notification's.
        var notificationClosingTime = AppConfigurationManager.getInstance().getIntValue("user_interface.notificationClosingTime")
        // A Handler built with no Looper argument binds to the calling thread's Looper, so the
        // dismissal runs on the thread that delivered onAnimationEnd.
        val notificationClosingHander = Handler()
        // The fields are copied into locals so the posted lambda captures fixed values.
        val context = this.context
        val notifyLayout = this.layout
        // Only exactly 0 is replaced. For example, a configured 3000 dismisses after 3000 ms,
        // while a 0 (including an absent value, if the lookup returns 0) waits 7000 ms. Any other
        // value is passed through as is.
        if (notificationClosingTime == 0) {
            notificationClosingTime = 7000
        }
        // Nothing cancels this post; once scheduled, the dismissal runs after the delay.
        notificationClosingHander.postDelayed({ dismissNotificationLater(context, notifyLayout) }, (notificationClosingTime).toLong())
    }

    /**
     * This is the posted task's entry point. It builds a fresh join point carrying the context and
     * layout arguments before calling the advice.
     */
    private fun dismissNotificationLater(context: Context, notifyLayout: RelativeLayout) {
        val point = Factory.makeJP(notifyLambdaPart, this, this, context, notifyLayout)
        dismissBottomSheetErrorAdvice(this, context, notifyLayout, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Delegates the actual removal to the activity with the same context and layout that were
     * captured at construction.
     */
    fun dismissBottomSheetError(context: Context, notifyLayout: RelativeLayout, joinPoint: JoinPoint) {
        this.activity.dismissBottomsheetErrorNotification(context, notifyLayout)
    }

    override fun onAnimationRepeat(animation: Animation?) {
        val point = Factory.makeJP(animationRepeatPart, this, this, animation)
        logUnusedRepeatAdvice(this, animation, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Logs a fixed message under the "BaseActivity" tag and does nothing else.
     */
    fun logUnusedRepeat(animation: Animation?, joinPoint: JoinPoint) {
        McDLog.logMessage("BaseActivity", "Un-used Method")
    }

    override fun onAnimationStart(animation: Animation?) {
        val point = Factory.makeJP(animationStartPart, this, this, animation)
        logUnusedStartAdvice(this, animation, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Same fixed log message as the repeat callback.
     */
    fun logUnusedStart(animation: Animation?, joinPoint: JoinPoint) {
        McDLog.logMessage("BaseActivity", "Un-used Method")
    }
}
