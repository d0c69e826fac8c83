/*
 * Updates the check-in fragment whenever an observed StoreClose value changes and logs each change
 * to telemetry. onChangedBody chooses between two fragment updates. A closed store sends the whole
 * StoreClose to updateStoreCloseUI. An open store sends only its status info to updateStoreOpenUI.
 * A null value changes nothing. onChanged wraps the value in an AspectJ join point from the static
 * part set at class initialization, and onChangedAdvice runs the body before logging to the
 * GTManager.
 */
package com.ralnotra.homedashboard.fragment

import androidx.lifecycle.Observer

import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.homedashboard.models.StoreClose
import com.ralnotra.mcdglobaltelemetry.GTManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class CheckInStoreCloseObserver(@JvmField val fragment: HomeDashBoardCheckInFragment) :
    Observer<StoreClose?> {
    companion object {
        @JvmField
        var onChangedStaticPart: JoinPoint.StaticPart? = null

        init {
            // Triggered during class initialization, before construction of any instance, so
            // onChanged always has a static part to use.
            initStaticPart()
        }

        @JvmStatic
        fun initStaticPart() {
            val factory = Factory("HomeDashBoardCheckInFragment.java", CheckInStoreCloseObserver::class.java)
            onChangedStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "onChanged",
                    "com.ralnotra.homedashboard.fragment.HomeDashBoardCheckInFragment\$5",
                    "com.ralnotra.homedashboard.models.StoreClose",
                    "storeClose",
                    "",
                    "void"
                ),
                178
            )
        }

        @JvmStatic
        fun onChangedBody(
            `this`: CheckInStoreCloseObserver,
            storeClose: StoreClose?,
            jPoint: JoinPoint
        ) {
            // A null StoreClose leaves both UIs as they were, though the advice still logs the
            // notification.
            if (storeClose != null) {
                if (storeClose.isClosed()) {
                    `this`.fragment.updateStoreCloseUI(storeClose)
                } else {
                    // Only the status info is passed for an open store, not the StoreClose object
                    // itself.
                    `this`.fragment.updateStoreOpenUI(storeClose.getStoreStatusInfo())
                }
            }
        }

        // Runs the observer body, then reports the join point to telemetry.
        @JvmStatic
        fun onChangedAdvice(
            `this`: CheckInStoreCloseObserver,
            storeClose: StoreClose?,
            jPoint: JoinPoint,
            aspectLogging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            onChangedBody(`this`, storeClose, proceedingJoinPoint)
            // The UI update has already happened here. Logging is skipped when no GTManager is
            // returned or when the body throws.
            val gTManager: GTManager? = McDTelemetryManager.getGTManager()
            if (gTManager != null) {
                gTManager.logDataChange(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }
    }

    override fun onChanged(storeClose: StoreClose?) {
        val jPoint = Factory.makeJP(onChangedStaticPart, this, this, storeClose)
        // The join point from Factory.makeJP is also a ProceedingJoinPoint, so this cast succeeds
        // and one object fills both join point parameters.
        onChangedAdvice(this, storeClose, jPoint, AspectLogging.aspect(), jPoint as ProceedingJoinPoint)
    }
}
