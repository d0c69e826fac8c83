/*
 * Shows the activity's alert for invalid credentials and locked users, but only when a received
 * broadcast carries the account-locked action. The alert uses the localized account-locked text.
 * onReceive builds a join point from the static part prepared when the class initializes. It then
 * hands that join point to the advice, which runs the alert check and afterwards reports the join
 * point to the telemetry manager.
 */
package com.ralnotra.mcdcoreapp.common.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Keeps a strong reference to the owning activity and calls back into it from the broadcast thread
 * that delivers onReceive.
 */
internal class BaseActivityAccountLockedReceiver(private val activity: BaseActivity) : BroadcastReceiver() {
    // Join point parts and advice bodies woven in for the logging aspect
    companion object {
        lateinit var receiverPart: JoinPoint.StaticPart

        /**
         * Runs once from the companion's init, so receiverPart is set before any onReceive reads
         * it; reading the lateinit field before that would throw
         * UninitializedPropertyAccessException.
         */
        fun initJoinPoints() {
            val factory = Factory("BaseActivity.java", BaseActivityAccountLockedReceiver::class.java)
            receiverPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$12", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 3107)
        }

        /**
         * Runs the body first and reports telemetry only after it returns, so an exception thrown
         * by the alert skips the report. The report is silently dropped when no telemetry manager
         * is set.
         */
        fun showAccountLockedAlertAdvice(self: BaseActivityAccountLockedReceiver, context: Context?, intent: Intent?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.showAccountLockedAlert(context, intent, joinPoint)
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

    override fun onReceive(context: Context?, intent: Intent?) {
        val point = Factory.makeJP(receiverPart, this, this, context, intent)
        showAccountLockedAlertAdvice(this, context, intent, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showAccountLockedAlert(context: Context?, intent: Intent?, joinPoint: JoinPoint) {
        // Any intent that fails the action check leaves the activity untouched.
        if (AppCoreUtils.isValidActionForReceiver(intent, "ACCOUNT_LOCKED")) {
            // Passes the received intent through, which the session-expired receiver does not; it
            // passes null instead.
            this.activity.showInvalidCredentialsAndLockedUserAlert(this.activity.getString(R.string.account_locked_text), "ACCOUNT_LOCKED", intent)
        }
    }
}
