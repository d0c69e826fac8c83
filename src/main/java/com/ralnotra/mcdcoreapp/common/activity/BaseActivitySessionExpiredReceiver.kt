/*
 * Shows the activity's alert for invalid credentials and locked users, with the session-expired
 * text, when a broadcast carries the "INVALID_CREDENTIALS_1004" action. Any other intent is
 * ignored. onReceive builds a join point from the static part set up at class initialization. It
 * then calls the advice, which runs the alert check and reports the join point to telemetry
 * afterwards.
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
 * Keeps the activity it shows the alert on.
 */
internal class BaseActivitySessionExpiredReceiver(private val activity: BaseActivity) : BroadcastReceiver() {
    // Join point parts and advice bodies woven in for the logging aspect
    companion object {
        lateinit var receiverPart: JoinPoint.StaticPart

        /**
         * Called from the companion's init, so receiverPart is set before any broadcast can
         * arrive.
         */
        fun initJoinPoints() {
            val factory = Factory("BaseActivity.java", BaseActivitySessionExpiredReceiver::class.java)
            receiverPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$13", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 3126)
        }

        /**
         * The alert check runs before telemetry; an exception there skips the report.
         */
        fun showSessionExpiredAlertAdvice(self: BaseActivitySessionExpiredReceiver, context: Context?, intent: Intent?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.showSessionExpiredAlert(context, intent, joinPoint)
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
        showSessionExpiredAlertAdvice(this, context, intent, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showSessionExpiredAlert(context: Context?, intent: Intent?, joinPoint: JoinPoint) {
        // The same action string is passed again as the alert's type argument below.
        if (AppCoreUtils.isValidActionForReceiver(intent, "INVALID_CREDENTIALS_1004")) {
            // Passes null for the intent, unlike the account-locked receiver, which forwards the
            // received intent.
            this.activity.showInvalidCredentialsAndLockedUserAlert(this.activity.getString(R.string.session_expired_text), "INVALID_CREDENTIALS_1004", null)
        }
    }
}
