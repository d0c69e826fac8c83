/*
 * Forwards a back press to the owning HomeDashboardActivity's onBackPressed and then reports the
 * call to telemetry. handleOnBackPressed builds an AspectJ join point from a static part that the
 * companion prepares once. It hands that join point to aroundOnBackPressed, which runs the forward
 * first and the telemetry log second. The companion init block creates the static part when the
 * class is first loaded, so it exists before any back press.
 */
package com.ralnotra.homedashboard.activity

import androidx.activity.OnBackPressedCallback
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class BackPressedCallback(
    val activity: HomeDashboardActivity,
    enabled: Boolean
) : OnBackPressedCallback(enabled) {

    companion object {
        /**
         * Shared by every instance and set only by initJoinPoints; reading a lateinit property
         * before it is set would throw UninitializedPropertyAccessException.
         */
        lateinit var backPressedPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        fun initJoinPoints() {
            val factory =
                Factory("HomeDashboardActivity.java", BackPressedCallback::class.java)
            backPressedPoint =
                factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "1", "handleOnBackPressed",
                        "com.ralnotra.homedashboard.activity.HomeDashboardActivity\$1", "", "", "",
                        "void"
                    ), 345
                )
        }

        fun runOnBackPressed(self: BackPressedCallback, joinPoint: JoinPoint) {
            self.activity.onBackPressed()
        }

        // Runs the callback body, then reports the execution to telemetry.
        fun aroundOnBackPressed(
            self: BackPressedCallback,
            joinPoint: JoinPoint,
            logging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            runOnBackPressed(self, proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            // When getGTManager returns null, the ?. call skips logging and the back press is
            // still handled. If onBackPressed throws, this line is never reached.
            manager?.logExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }
    }

    override fun handleOnBackPressed() {
        val joinPoint = Factory.makeJP(backPressedPoint, this, this)
        val aspect = AspectLogging.aspectOf()
        aroundOnBackPressed(this, joinPoint, aspect, (joinPoint as ProceedingJoinPoint))
    }
}
