/*
 * Listens to the animation that removes the bottom-sheet notification. When the animation ends, it
 * takes the notification view out of the layout and marks the notification as no longer alive. It
 * then resets the activity's bottom-sheet notification state. The start and repeat callbacks only
 * log a fixed message. Each callback builds a join point from its own static part and runs its
 * body through an advice that reports to telemetry afterwards.
 */
package com.ralnotra.mcdcoreapp.common.activity

import android.view.animation.Animation
import android.widget.RelativeLayout
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The layout is nullable; with a null layout no view is removed, but the state is still reset.
 */
internal class BaseActivityRemoveNotificationAnimationListener(private val activity: BaseActivity, private val layout: RelativeLayout?) : Animation.AnimationListener {
    // Join point parts and advice bodies woven in for the logging aspect
    companion object {
        lateinit var animationStartPart: JoinPoint.StaticPart
        lateinit var animationEndPart: JoinPoint.StaticPart
        lateinit var animationRepeatPart: JoinPoint.StaticPart

        /**
         * The static parts are set once from the companion's init, before any animation callback
         * can fire.
         */
        fun initJoinPoints() {
            val factory = Factory("BaseActivity.java", BaseActivityRemoveNotificationAnimationListener::class.java)
            animationStartPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationStart", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$16", "android.view.animation.Animation", "animation", "", "void"), 4054)
            animationEndPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationEnd", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$16", "android.view.animation.Animation", "animation", "", "void"), 4059)
            animationRepeatPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationRepeat", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$16", "android.view.animation.Animation", "animation", "", "void"), 4068)
        }

        /**
         * Telemetry is reported after the view removal and state reset, and is skipped if they
         * throw.
         */
        fun removeBottomSheetNotificationAdvice(self: BaseActivityRemoveNotificationAnimationListener, animation: Animation?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.removeBottomSheetNotification(animation, joinPoint)
            val manager = McDTelemetryManager.gtManager
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Repeat events are tracked even though they change nothing.
         */
        fun logUnusedRepeatAdvice(self: BaseActivityRemoveNotificationAnimationListener, animation: Animation?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.logUnusedRepeat(animation, joinPoint)
            val manager = McDTelemetryManager.gtManager
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Start events are tracked the same way.
         */
        fun logUnusedStartAdvice(self: BaseActivityRemoveNotificationAnimationListener, animation: Animation?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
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
        removeBottomSheetNotificationAdvice(this, animation, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun removeBottomSheetNotification(animation: Animation?, joinPoint: JoinPoint) {
        // Copied to a local so the null check and the removal use the same reference.
        val mBottomSheetLayout = this.layout
        if (mBottomSheetLayout != null) {
            // Read from the activity at animation end, so the view removed is whatever the
            // activity holds at that moment.
            val mBottomSheetInAppNotification = this.activity.mBottomSheetInAppNotification
            if (mBottomSheetInAppNotification != null) {
                // Removal needs both a layout and a notification view; if either is null, this
                // step is skipped.
                mBottomSheetLayout.removeView(mBottomSheetInAppNotification)
            }
        }
        // The state is reset unconditionally, even when nothing was removed, so the activity never
        // keeps a notification marked alive after this animation ends.
        this.activity.setBottomSheetNotificationAlive(false)
        // The reset comes after the alive flag is cleared; the two calls run in that order.
        BaseActivity.resetBottomSheetNotification(this.activity)
    }

    override fun onAnimationRepeat(animation: Animation?) {
        val point = Factory.makeJP(animationRepeatPart, this, this, animation)
        logUnusedRepeatAdvice(this, animation, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun logUnusedRepeat(animation: Animation?, joinPoint: JoinPoint) {
        // Logs a fixed message under the "BaseActivity" tag and leaves the animation alone.
        McDLog.logMessage("BaseActivity", "Un-used Method")
    }

    override fun onAnimationStart(animation: Animation?) {
        val point = Factory.makeJP(animationStartPart, this, this, animation)
        logUnusedStartAdvice(this, animation, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun logUnusedStart(animation: Animation?, joinPoint: JoinPoint) {
        // Same fixed message as the repeat callback.
        McDLog.logMessage("BaseActivity", "Un-used Method")
    }
}
