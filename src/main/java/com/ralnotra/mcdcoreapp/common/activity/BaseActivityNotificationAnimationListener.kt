/*
 * Listens to the animation that hides the in-app notification. At the start it hides any
 * bottom-sheet notification. At the end it schedules removal of the notification view and clears
 * the activity's notification flags. With accessibility settings on, it also hands accessibility
 * focus back to the content behind the notification and notifies any toast-closed listener.
 * Repeats only log. Each callback builds a join point from its own static part and runs its body
 * through an advice that reports to telemetry after the body returns.
 */
package com.ralnotra.mcdcoreapp.common.activity

import android.os.Handler
import android.view.animation.Animation
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Reads and writes several of the activity's notification fields directly, so it depends on that
 * shared state being present when the animation runs.
 */
internal class BaseActivityNotificationAnimationListener(private val activity: BaseActivity) : Animation.AnimationListener {
    // Join point parts and advice bodies woven in for the logging aspect
    companion object {
        lateinit var animationStartPart: JoinPoint.StaticPart
        lateinit var animationEndPart: JoinPoint.StaticPart
        lateinit var animationRepeatPart: JoinPoint.StaticPart

        /**
         * The three static parts match the three AnimationListener callbacks and are set in the
         * companion's init.
         */
        fun initJoinPoints() {
            val factory = Factory("BaseActivity.java", BaseActivityNotificationAnimationListener::class.java)
            animationStartPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationStart", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$11", "android.view.animation.Animation", "animation", "", "void"), 1705)
            animationEndPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationEnd", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$11", "android.view.animation.Animation", "animation", "", "void"), 1712)
            animationRepeatPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAnimationRepeat", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$11", "android.view.animation.Animation", "animation", "", "void"), 1727)
        }

        /**
         * Telemetry follows the flag resets; the view removal itself may still be pending in the
         * Handler queue.
         */
        fun hideNotificationAfterAnimationAdvice(self: BaseActivityNotificationAnimationListener, animation: Animation?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.hideNotificationAfterAnimation(animation, joinPoint)
            val manager = McDTelemetryManager.gtManager
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Like every advice here, it runs the body and then reports only if a telemetry manager
         * exists.
         */
        fun logUnusedRepeatAdvice(self: BaseActivityNotificationAnimationListener, animation: Animation?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.logUnusedRepeat(animation, joinPoint)
            val manager = McDTelemetryManager.gtManager
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Runs at animation start, so the bottom sheet is hidden while the in-app notification
         * animates out.
         */
        fun resetNotificationStateAdvice(self: BaseActivityNotificationAnimationListener, animation: Animation?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.resetNotificationState(animation, joinPoint)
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
        hideNotificationAfterAnimationAdvice(this, animation, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun hideNotificationAfterAnimation(animation: Animation?, joinPoint: JoinPoint) {
        // The activity is captured in a local so the posted lambda refers to a fixed value.
        val activity = this.activity
        // Handler.post defers the removal to a later turn of the calling thread's Looper, so the
        // view is removed after this callback returns. The flags below are therefore cleared
        // before the view is actually gone.
        Handler().post({ activity.removeInAppNotificationView() })
        // Both flags are cleared on every animation end, whether or not accessibility is on.
        this.activity.mNotificationStatus = false
        this.activity.mNotificationClosing = false
        // All accessibility changes and the toast-closed notification happen only when
        // accessibility settings are enabled; otherwise the listener is never called here.
        if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
            AccessibilityUtil.setImportantForAccessibilityYes(this.activity.mViewBehindNotification)
            AccessibilityUtil.setImportantForAccessibilityYes(BaseActivity.getNotificationBackground(this.activity))
            // The container is marked not important, so screen readers skip the closing
            // notification while the content behind it becomes reachable again.
            AccessibilityUtil.setImportantForAccessibilityNo(this.activity.mNotificationContainer)
            val toastClosedListener = this.activity.toastClosedListener
            // The listener is optional; when none is set, nothing is called.
            if (toastClosedListener != null) {
                toastClosedListener.onToastClosedOperation()
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
        val point = Factory.makeJP(animationRepeatPart, this, this, animation)
        logUnusedRepeatAdvice(this, animation, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Logs a fixed message under the "BaseActivity" tag.
     */
    fun logUnusedRepeat(animation: Animation?, joinPoint: JoinPoint) {
        McDLog.logMessage("BaseActivity", "Un-used Method")
    }

    override fun onAnimationStart(animation: Animation?) {
        val point = Factory.makeJP(animationStartPart, this, this, animation)
        resetNotificationStateAdvice(this, animation, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun resetNotificationState(animation: Animation?, joinPoint: JoinPoint) {
        // With no bottom-sheet notification, the start callback does nothing beyond telemetry.
        if (BaseActivity.getBottomSheetNotification(this.activity) != null) {
            BaseActivity.setBottomSheetNotificationVisible(this.activity, false)
        }
    }
}
