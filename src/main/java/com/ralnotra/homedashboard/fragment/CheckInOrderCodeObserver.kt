/*
 * Passes each new order code string from an observed LiveData to the fragment through
 * HomeDashBoardCheckInFragment.invokeSetOrderId, and logs the change in telemetry. onChanged wraps
 * the value in an AspectJ join point based on the static part made at class initialization.
 * onChangedAdvice runs onChangedBody before asking McDTelemetryManager for a GTManager, so the
 * fragment is updated even when telemetry is unavailable.
 */
package com.ralnotra.homedashboard.fragment

import androidx.lifecycle.Observer

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.mcdglobaltelemetry.GTManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class CheckInOrderCodeObserver(@JvmField val fragment: HomeDashBoardCheckInFragment) :
    Observer<String?> {
    companion object {
        @JvmField
        var onChangedStaticPart: JoinPoint.StaticPart? = null

        init {
            // Class initialization triggers this before any instance is constructed, so onChanged
            // never finds the static part unset on first use.
            initStaticPart()
        }

        @JvmStatic
        fun initStaticPart() {
            val factory = Factory("HomeDashBoardCheckInFragment.java", CheckInOrderCodeObserver::class.java)
            onChangedStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "onChanged",
                    "com.ralnotra.homedashboard.fragment.HomeDashBoardCheckInFragment\$4",
                    "java.lang.String",
                    "orderCode",
                    "",
                    "void"
                ),
                172
            )
        }

        @JvmStatic
        fun onChangedBody(
            `this`: CheckInOrderCodeObserver,
            orderCode: String?,
            jPoint: JoinPoint
        ) {
            // A null order code is forwarded unchanged; deciding what null means is left to
            // invokeSetOrderId.
            HomeDashBoardCheckInFragment.invokeSetOrderId(`this`.fragment, orderCode)
        }

        // Runs the observer body, then reports the join point to telemetry.
        @JvmStatic
        fun onChangedAdvice(
            `this`: CheckInOrderCodeObserver,
            orderCode: String?,
            jPoint: JoinPoint,
            aspectLogging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            onChangedBody(`this`, orderCode, proceedingJoinPoint)
            // Logging happens only after the body returns normally and only when a GTManager
            // exists. The fixed zeros and null are passed as given.
            val gTManager: GTManager? = McDTelemetryManager.getGTManager()
            if (gTManager != null) {
                gTManager.logDataChange(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }
    }

    override fun onChanged(s: String?) {
        val jPoint = Factory.makeJP(onChangedStaticPart, this, this, s)
        // Factory.makeJP returns an object that is also a ProceedingJoinPoint, so the cast holds
        // and the same instance fills both join point parameters.
        onChangedAdvice(this, s, jPoint, AspectLogging.aspect(), jPoint as ProceedingJoinPoint)
    }
}
