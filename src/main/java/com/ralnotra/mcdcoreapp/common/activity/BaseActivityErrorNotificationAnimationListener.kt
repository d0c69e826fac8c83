/*
 * Listens to an animation and, when it ends, shows the activity's error notification with the
 * settings captured at construction. It records the error code in the activity's state and makes
 * any existing bottom-sheet notification visible. When the animation starts and accessibility
 * settings are on, it sends a focus-change event to the notification container. Repeats only log a
 * fixed message. Each callback builds a join point from its own static part and runs its body
 * through an advice that reports the join point to telemetry afterwards.
 */
package com.ralnotra.mcdcoreapp.common.activity

import android.view.View
import android.view.animation.Animation
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * All six constructor values are fixed for the listener's lifetime. The error code, target view,
 * offset and both flags are applied only when the animation ends.
 */
internal class BaseActivityErrorNotificationAnimationListener(private val activity: BaseActivity, private val errorCode: Int, private val targetView: View, private val offset: Int, private val isAnimated: Boolean, private val isCancelable: Boolean) : Animation.AnimationListener {
    // Join point parts and advice bodies woven in for the logging aspect
    companion object {
        lateinit var animationStartPart: JoinPoint.StaticPart
        lateinit var animationEndPart: JoinPoint.StaticPart
        lateinit var animationRepeatPart: JoinPoint.StaticPart

        /**
         * The three parts match the three AnimationListener callbacks and are set once in the
         * companion's init.
         */
        fun initJoinPoints() {
            val factory = Factory("BaseActivity.java", BaseActivityErrorNotificationAnimationListener::class.java)
            animationStartPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationStart", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$8", "android.view.animation.Animation", "animation", "", "void"), 1465)
            animationEndPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationEnd", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$8", "android.view.animation.Animation", "animation", "", "void"), 1472)
            animationRepeatPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationRepeat", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$8", "android.view.animation.Animation", "animation", "", "void"), 1481)
        }

        /**
         * Telemetry is sent after the notification is shown; an exception while showing it skips
         * the report.
         */
        fun showErrorNotificationAdvice(self: BaseActivityErrorNotificationAnimationListener, animation: Animation?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.showErrorNotification(animation, joinPoint)
            val manager = McDTelemetryManager.gtManager
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Repeat events are tracked like the others, even though their body only logs.
         */
        fun logUnusedRepeatAdvice(self: BaseActivityErrorNotificationAnimationListener, animation: Animation?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.logUnusedRepeat(animation, joinPoint)
            val manager = McDTelemetryManager.gtManager
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * The advice runs on animation start, so the focus change is sent before the notification
         * is fully shown.
         */
        fun sendFocusChangeAdvice(self: BaseActivityErrorNotificationAnimationListener, animation: Animation?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.sendFocusChange(animation, joinPoint)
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
        showErrorNotificationAdvice(this, animation, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * The animation argument is ignored; all inputs come from the constructor.
     */
    fun showErrorNotification(animation: Animation?, joinPoint: JoinPoint) {
        // The error state is set before the notification is shown, so showErrorNotificationExtend
        // runs with the new code already recorded.
        BaseActivity.setErrorNotificationState(this.activity, this.errorCode)
        // Passes the stored target view, offset and flags through unchanged.
        this.activity.showErrorNotificationExtend(this.targetView, this.offset, this.isAnimated, this.isCancelable)
        // Visibility is switched on only when a bottom-sheet notification exists; with none, only
        // the error notification is shown.
        if (BaseActivity.getBottomSheetNotification(this.activity) != null) {
            BaseActivity.setBottomSheetNotificationVisible(this.activity, true)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
        val point = Factory.makeJP(animationRepeatPart, this, this, animation)
        logUnusedRepeatAdvice(this, animation, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Logs a fixed message under the "BaseActivity" tag; the animation is not inspected.
     */
    fun logUnusedRepeat(animation: Animation?, joinPoint: JoinPoint) {
        McDLog.logMessage("BaseActivity", "Un-used Method")
    }

    override fun onAnimationStart(animation: Animation?) {
        val point = Factory.makeJP(animationStartPart, this, this, animation)
        sendFocusChangeAdvice(this, animation, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun sendFocusChange(animation: Animation?, joinPoint: JoinPoint) {
        // With accessibility settings off, the start callback does nothing beyond telemetry.
        if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
            AccessibilityUtil.sendFocusChangeEvent(activity.mNotificationContainer)
        }
    }
}
