/*
 * Delivers each new order code string from an observed LiveData to the fragment through
 * HomeDashBoardCheckInFragment.invokeSetOrderIdV2, then records the change in telemetry. It
 * matches CheckInOrderCodeObserver except for the fragment method it calls and the signature it
 * describes to AspectJ. onChanged creates a join point from the class-level static part and calls
 * onChangedAdvice. onChangedAdvice runs onChangedBody and then logs to a GTManager if one is
 * returned.
 */
package com.ralnotra.homedashboard.fragment

import androidx.lifecycle.Observer

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.mcdglobaltelemetry.GTManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class CheckInOrderCodeObserverTwo(@JvmField val fragment: HomeDashBoardCheckInFragment) :
    Observer<String?> {
    companion object {
        @JvmField
        var onChangedStaticPart: JoinPoint.StaticPart? = null

        init {
            // Executed during class initialization, before the first instance is built, so the
            // static part is present when onChanged first reads it.
            initStaticPart()
        }

        @JvmStatic
        fun initStaticPart() {
            val factory = Factory("HomeDashBoardCheckInFragment.java", CheckInOrderCodeObserverTwo::class.java)
            onChangedStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "onChanged",
                    "com.ralnotra.homedashboard.fragment.HomeDashBoardCheckInFragment\$7",
                    "java.lang.String",
                    "orderCode",
                    "",
                    "void"
                ),
                213
            )
        }

        @JvmStatic
        fun onChangedBody(
            `this`: CheckInOrderCodeObserverTwo,
            orderCode: String?,
            jPoint: JoinPoint
        ) {
            // The code, null included, is passed to the V2 setter without checks.
            HomeDashBoardCheckInFragment.invokeSetOrderIdV2(`this`.fragment, orderCode)
        }

        // Runs the observer body, then reports the join point to telemetry.
        @JvmStatic
        fun onChangedAdvice(
            `this`: CheckInOrderCodeObserverTwo,
            orderCode: String?,
            jPoint: JoinPoint,
            aspectLogging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            onChangedBody(`this`, orderCode, proceedingJoinPoint)
            // Telemetry follows the body. It is skipped if the body throws or if
            // McDTelemetryManager returns no GTManager.
            val gTManager: GTManager? = McDTelemetryManager.getGTManager()
            if (gTManager != null) {
                gTManager.logDataChange(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }
    }

    override fun onChanged(s: String?) {
        val jPoint = Factory.makeJP(onChangedStaticPart, this, this, s)
        // The join point from Factory.makeJP also implements ProceedingJoinPoint, so the cast
        // succeeds and one object is passed as both join point arguments.
        onChangedAdvice(this, s, jPoint, AspectLogging.aspect(), jPoint as ProceedingJoinPoint)
    }
}
