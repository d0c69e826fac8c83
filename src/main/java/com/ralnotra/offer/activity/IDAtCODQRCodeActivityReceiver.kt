/*
 * Forwards broadcasts for IDAtCODQRCodeActivity to its static handleReceivedBroadcast and reports
 * each delivery to telemetry. On first load, the companion builds one static join-point descriptor
 * for onReceive. Each onReceive call combines that descriptor with this receiver, the context and
 * the intent into a join point. logOnReceive runs the handler first, then passes the join point to
 * the telemetry manager if one exists.
 */
package com.ralnotra.offer.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.offer.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class IDAtCODQRCodeActivityReceiver(val activity: IDAtCODQRCodeActivity) : BroadcastReceiver() {

    companion object{
        init {
            initPointcuts()
        }
        lateinit var onReceivePoint: JoinPoint.StaticPart

        fun initPointcuts() {
            val factory = Factory("IDAtCODQRCodeActivity.java", IDAtCODQRCodeActivityReceiver::class.java)
            onReceivePoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onReceive", "com.ralnotra.offer.activity.IDAtCODQRCodeActivity\$2", "android.content.Context:android.content.Intent", "context:intent", "", "void"),
                516
            )
        }

        /**
         * The context and intent are not passed on; the handler gets only the activity. So every
         * broadcast reaching this receiver is handled the same way, whatever its action or extras.
         */
        fun runOnReceive(
            receiver: IDAtCODQRCodeActivityReceiver,
            context: Context?,
            intent: Intent?,
            joinPoint: JoinPoint
        ) {
            IDAtCODQRCodeActivity.handleReceivedBroadcast(receiver.activity)
        }

        // Runs the original body, then reports the join point to telemetry.
        fun logOnReceive(
            receiver: IDAtCODQRCodeActivityReceiver,
            context: Context?,
            intent: Intent?,
            joinPoint: JoinPoint,
            aspectLogging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            runOnReceive(receiver, context, intent, proceedingJoinPoint)
            McDTelemetryManager.instance.gtManager?.recordJoinPoint(proceedingJoinPoint, 0L, 0L, null)
            return null
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The cast on the next line works only if makeJP returns an object that also implements
        // ProceedingJoinPoint. Otherwise a ClassCastException is thrown before the handler runs.
        val point = Factory.makeJP(onReceivePoint, this, this, context, intent)
        logOnReceive(this, context, intent, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }
}
