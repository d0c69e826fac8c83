/*
 * Handles a broadcast by calling HomeDashboardActivity.canShowBasket with the owning activity,
 * whatever the intent's action is. onReceive packs the receiver, the Context and the Intent into
 * an AspectJ join point built from the companion's static part. aroundOnReceive then runs the body
 * before it reports the call to telemetry. The static part is created once, when the companion
 * initialises.
 */
package com.ralnotra.homedashboard.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class BasketReceiver(
    val activity: HomeDashboardActivity
) : BroadcastReceiver() {

    companion object {
        lateinit var receivePoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        fun initJoinPoints() {
            val factory =
                Factory("HomeDashboardActivity.java", BasketReceiver::class.java)
            receivePoint =
                factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "1", "onReceive",
                        "com.ralnotra.homedashboard.activity.HomeDashboardActivity\$2",
                        "android.content.Context:android.content.Intent", "context:intent", "",
                        "void"
                    ), 410
                )
        }

        /**
         * Takes the receiver as an explicit self because it lives in the companion, so it reaches
         * the activity through self.activity.
         */
        fun runOnReceive(self: BasketReceiver, context: Context, intent: Intent, joinPoint: JoinPoint) {
            HomeDashboardActivity.canShowBasket(self.activity)
        }

        // Runs the receiver body, then reports the execution to telemetry.
        fun aroundOnReceive(
            self: BasketReceiver,
            context: Context,
            intent: Intent,
            joinPoint: JoinPoint,
            logging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            runOnReceive(self, context, intent, proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            // A null manager skips logging. An exception from the body propagates before this
            // line, so a failed receive is not logged.
            manager?.logExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The receiver is passed as both this and target. context and intent become the join
        // point's arguments in that order, matching the parameter list in the signature from
        // initJoinPoints.
        val joinPoint = Factory.makeJP(receivePoint, this, this, context, intent)
        val aspect = AspectLogging.aspectOf()
        aroundOnReceive(this, context, intent, joinPoint, aspect, (joinPoint as ProceedingJoinPoint))
    }
}
