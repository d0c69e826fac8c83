/*
 * Logs the user out through the activity when a broadcast carries the API-error logout action. Any
 * other intent is ignored. onReceive builds a join point from the single static part prepared at
 * class initialization. It then passes control to the advice, which runs the logout check and
 * afterwards reports the join point to telemetry.
 */
package com.ralnotra.mcdcoreapp.common.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Keeps the activity as the target of the logout call.
 */
internal class BaseActivityLogoutReceiver(private val activity: BaseActivity) : BroadcastReceiver() {
    // Join point parts and advice bodies woven in for the logging aspect
    companion object {
        lateinit var receiverPart: JoinPoint.StaticPart

        /**
         * Called from the companion's init, so receiverPart exists before the first broadcast is
         * delivered.
         */
        fun initJoinPoints() {
            val factory = Factory("BaseActivity.java", BaseActivityLogoutReceiver::class.java)
            receiverPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$14", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 3144)
        }

        /**
         * The logout runs before telemetry; an exception during logout skips the report.
         */
        fun logoutOnApiErrorAdvice(self: BaseActivityLogoutReceiver, context: Context?, intent: Intent?, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.logoutOnApiError(context, intent, joinPoint)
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
        logoutOnApiErrorAdvice(this, context, intent, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun logoutOnApiError(context: Context?, intent: Intent?, joinPoint: JoinPoint) {
        // The action string is compared as given, with spaces.
        if (AppCoreUtils.isValidActionForReceiver(intent, "API ERROR LOGOUT USER")) {
            // Logs out with two empty strings and a null last argument; the received context and
            // intent are not passed on.
            BaseActivity.logoutUser(this.activity, "", "", null)
        }
    }
}
