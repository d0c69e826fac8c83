/*
 * Checks for an app upgrade on a 300 ms delay using the activity's animation handler. While the
 * activity context is the splash screen, run reposts this same runnable, so it keeps firing every
 * 300 ms. On any other screen it posts a separate task that performs the upgrade check and removes
 * the reposting runnable. run and the posted task each build a join point from their own static
 * part and go through an advice that reports to telemetry after the body returns.
 */
package com.ralnotra.mcdcoreapp.common.activity

import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class BaseActivityUpgradeCheckRunnable(private val activity: BaseActivity) : Runnable {
    // Join point parts and advice bodies woven in for the logging aspect
    companion object {
        /**
         * runPart tracks each run call, and lambdaRunPart tracks the posted task that performs the
         * check.
         */
        lateinit var runPart: JoinPoint.StaticPart
        lateinit var lambdaRunPart: JoinPoint.StaticPart

        fun initJoinPoints() {
            val factory = Factory("BaseActivity.java", BaseActivityUpgradeCheckRunnable::class.java)
            runPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "run", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$1", "", "", "", "void"), 266)
            lambdaRunPart = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda\$run\$0", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$1", "", "", "", "void"), 270)
        }

        /**
         * Reached only through the posted task, so the upgrade check itself is reported separately
         * from the scheduling.
         */
        fun checkAppUpgradeAdvice(self: BaseActivityUpgradeCheckRunnable, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.checkAppUpgrade(joinPoint)
            val manager = McDTelemetryManager.gtManager
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Reached on every run; the report follows the scheduling, not the check.
         */
        fun scheduleUpgradeCheckAdvice(self: BaseActivityUpgradeCheckRunnable, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.scheduleUpgradeCheck(joinPoint)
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

    override fun run() {
        val point = Factory.makeJP(runPart, this, this)
        scheduleUpgradeCheckAdvice(this, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun checkAppUpgrade(joinPoint: JoinPoint) {
        // Called only once the activity context is no longer a SplashActivity.
        this.activity.checkForAppUpgrade()
    }

    /**
     * This is the posted task's entry point, and it builds its own join point before calling the
     * check advice.
     */
    private fun runLambda() {
        val point = Factory.makeJP(lambdaRunPart, this, this)
        checkAppUpgradeAdvice(this, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun scheduleUpgradeCheck(joinPoint: JoinPoint) {
        val activityContext = this.activity.getActivityContext()
        // The type check is repeated on each run, so the loop stops as soon as the activity
        // context stops being a SplashActivity.
        if (activityContext is SplashActivity) {
            // Reposting this in place of a loop keeps each check on the handler's thread, 300 ms
            // apart.
            BaseActivity.getAnimationHandler(this.activity).postDelayed(this, 300L)
        } else {
            // Each run off the splash screen posts a new check task, so a run reached this way by
            // other means would schedule another check.
            BaseActivity.getAnimationHandler(this.activity).postDelayed({ runLambda() }, 300L)
            // Removes any pending repost of this runnable, leaving only the check task just
            // posted.
            BaseActivity.getAnimationHandler(this.activity).removeCallbacks(this)
        }
    }
}
