/*
 * Listens for broadcasts and freezes the authenticator's freeze handler when the received intent
 * passes AppCoreUtils's check for the DCS_ACTION_FREEZE action. onReceive builds a join point from
 * the static part set once in the companion and runs the check through the advice method. It then
 * reports the execution to GTManager if one exists.
 */
package com.ralnotra.account.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdglobaltelemetry.GTManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class FreezeReceiver(
    private val outer: AccountAuthenticatorImplementation
) : BroadcastReceiver() {

    companion object {
        @JvmStatic
        private lateinit var onReceiveTjp: JoinPoint.StaticPart

        init { preClinit() }

        // Static join point part used by the telemetry aspect.
        private fun preClinit() {
            val fact = Factory("AccountAuthenticatorImplementation.java", FreezeReceiver::class.java)
            onReceiveTjp = fact.makeSJP("method-execution", fact.makeMethodSig("1", "onReceive", "com.ralnotra.account.util.AccountAuthenticatorImplementation\$12", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 2525)
        }

        @JvmStatic
        private fun onReceive_aroundBody0(`this`: FreezeReceiver, context: Context, intent: Intent, joinPoint: JoinPoint) {
            // Intents that fail the action check are ignored here, yet the advice still records
            // telemetry for them.
            if (AppCoreUtils.isValidActionForReceiver(intent, "DCS_ACTION_FREEZE")) {
                AccountAuthenticatorImplementation.getFreezeHandler(`this`.outer).freeze()
            }
        }

        @JvmStatic
        private fun onReceive_aroundBody1_advice(`this`: FreezeReceiver, context: Context, intent: Intent, joinPoint: JoinPoint, logging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // Telemetry is recorded after the body returns, whether or not freeze was called.
            onReceive_aroundBody0(`this`, context, intent, proceedingJoinPoint)
            val gTManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (gTManager != null) {
                gTManager.trackExecution(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The context and intent become join point arguments in that order, matching the
        // colon-separated type and name lists in the signature built by preClinit.
        val point = Factory.makeJP(onReceiveTjp, this, this, context, intent)
        onReceive_aroundBody1_advice(this, context, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }
}
