/*
 * Pushes each new nullable string from an observed LiveData into the check-in fragment through
 * HomeDashBoardCheckInFragment.invokeSetPOD, and records the change in telemetry. onChanged wraps
 * the value in an AspectJ join point built from the shared static part. It then calls
 * onChangedAdvice, which runs onChangedBody first and afterwards logs to the GTManager when one is
 * available. The static part is created once, when the class is initialized, and all instances
 * share it.
 */
package com.ralnotra.homedashboard.fragment

import androidx.lifecycle.Observer

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.mcdglobaltelemetry.GTManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class CheckInAvailablePodObserver(@JvmField val fragment: HomeDashBoardCheckInFragment) :
    Observer<String?> {
    companion object {
        @JvmField
        var onChangedStaticPart: JoinPoint.StaticPart? = null

        init {
            // Class initialization runs this before any instance can be constructed, so
            // onChangedStaticPart is already set when onChanged first reads it.
            initStaticPart()
        }

        @JvmStatic
        fun initStaticPart() {
            val factory = Factory("HomeDashBoardCheckInFragment.java", CheckInAvailablePodObserver::class.java)
            onChangedStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "onChanged",
                    "com.ralnotra.homedashboard.fragment.HomeDashBoardCheckInFragment\$3",
                    "java.lang.String",
                    "availablePOD",
                    "",
                    "void"
                ),
                166
            )
        }

        @JvmStatic
        fun onChangedBody(
            `this`: CheckInAvailablePodObserver,
            pod: String?,
            jPoint: JoinPoint
        ) {
            // The value is forwarded as is, so a null from the LiveData reaches invokeSetPOD as
            // null.
            HomeDashBoardCheckInFragment.invokeSetPOD(`this`.fragment, pod)
        }

        // Runs the observer body, then reports the join point to telemetry.
        @JvmStatic
        fun onChangedAdvice(
            `this`: CheckInAvailablePodObserver,
            pod: String?,
            jPoint: JoinPoint,
            aspectLogging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            onChangedBody(`this`, pod, proceedingJoinPoint)
            // The body always runs before this lookup. With no GTManager nothing is logged. If the
            // body throws, logging is skipped and the exception reaches the caller of onChanged.
            val gTManager: GTManager? = McDTelemetryManager.getGTManager()
            if (gTManager != null) {
                gTManager.logDataChange(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }
    }

    override fun onChanged(s: String?) {
        val jPoint = Factory.makeJP(onChangedStaticPart, this, this, s)
        // The cast works because the object returned by Factory.makeJP also implements
        // ProceedingJoinPoint, so the same object fills both join point parameters.
        onChangedAdvice(this, s, jPoint, AspectLogging.aspect(), jPoint as ProceedingJoinPoint)
    }
}
