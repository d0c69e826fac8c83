/*
 * Handles a broadcast that may carry the action "NO_DATA". For that action it runs the activity's
 * pending update and sets the dashboard state to NO_DATA. For any action, it stops dashboard
 * monitoring when the activity has a fragment. onReceive wraps the receiver and its arguments in
 * an AspectJ join point from the companion's static part. aroundOnReceive then runs the body and
 * reports to telemetry afterwards.
 */
package com.ralnotra.homedashboard.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.HomeDashboardState
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.homedashboard.util.HomeDashboardHelper
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class NoDataReceiver(
    val activity: HomeDashboardActivity
) : BroadcastReceiver() {

    companion object {
        lateinit var receivePoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        fun initJoinPoints() {
            val factory =
                Factory("HomeDashboardActivity.java", NoDataReceiver::class.java)
            receivePoint =
                factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "1", "onReceive",
                        "com.ralnotra.homedashboard.activity.HomeDashboardActivity\$3",
                        "android.content.Context:android.content.Intent", "context:intent", "",
                        "void"
                    ), 647
                )
        }

        fun handleNoDataReceive(self: NoDataReceiver, context: Context, intent: Intent, joinPoint: JoinPoint) {
            // A null or different action compares false and goes straight to the monitoring stop
            // below.
            if ("NO_DATA" == intent.action) {
                // runPendingUpdate finishes before the state is set, so observers of the LiveData
                // receive NO_DATA only afterwards.
                HomeDashboardActivity.runPendingUpdate(self.activity)
                HomeDashboardActivity.getViewModel(self.activity).getDashboardStateLiveData().value = HomeDashboardState.NO_DATA
            }
            // Runs for every action. With no fragment, monitoring is left untouched; otherwise its
            // monitoring data and 0 are passed on unchanged.
            val fragment = HomeDashboardActivity.getFragment(self.activity)
            if (fragment != null) {
                HomeDashboardHelper.stopDashboardMonitoring(fragment.getMonitoringData(), 0)
            }
        }

        // Runs the receiver body, then reports the execution to telemetry.
        fun aroundOnReceive(
            self: NoDataReceiver,
            context: Context,
            intent: Intent,
            joinPoint: JoinPoint,
            logging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            handleNoDataReceive(self, context, intent, proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            // A null manager skips logging. If handleNoDataReceive throws, no log is written.
            manager?.logExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // context and intent are stored as the join point's arguments in the same order as the
        // signature's parameter list.
        val joinPoint = Factory.makeJP(receivePoint, this, this, context, intent)
        val aspect = AspectLogging.aspectOf()
        aroundOnReceive(this, context, intent, joinPoint, aspect, (joinPoint as ProceedingJoinPoint))
    }
}
