/*
 * Applies each observed StoreClose value to the check-in fragment, then records the change in
 * telemetry. It matches CheckInStoreCloseObserver except for the signature it describes to
 * AspectJ. When the value is non-null, isClosed picks the path: true calls updateStoreCloseUI with
 * the whole object, and false calls updateStoreOpenUI with getStoreStatusInfo. A null value
 * updates nothing. onChanged builds a join point from the shared static part and calls
 * onChangedAdvice, which runs the body before any logging.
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

internal class CheckInStoreCloseObserverTwo(@JvmField val fragment: HomeDashBoardCheckInFragment) :
    Observer<StoreClose?> {
    companion object {
        @JvmField
        var onChangedStaticPart: JoinPoint.StaticPart? = null

        init {
            // Runs when the class initializes, before any instance is created, so the static part
            // exists before the first onChanged.
            initStaticPart()
        }

        @JvmStatic
        fun initStaticPart() {
            val factory = Factory("HomeDashBoardCheckInFragment.java", CheckInStoreCloseObserverTwo::class.java)
            onChangedStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "onChanged",
                    "com.ralnotra.homedashboard.fragment.HomeDashBoardCheckInFragment\$8",
                    "com.ralnotra.homedashboard.models.StoreClose",
                    "storeClose",
                    "",
                    "void"
                ),
                219
            )
        }

        @JvmStatic
        fun onChangedBody(
            `this`: CheckInStoreCloseObserverTwo,
            storeClose: StoreClose?,
            jPoint: JoinPoint
        ) {
            // Null skips both branches; the fragment keeps its current open or closed UI.
            if (storeClose != null) {
                if (storeClose.isClosed()) {
                    `this`.fragment.updateStoreCloseUI(storeClose)
                } else {
                    // For an open store the fragment receives just getStoreStatusInfo, not the
                    // StoreClose.
                    `this`.fragment.updateStoreOpenUI(storeClose.getStoreStatusInfo())
                }
            }
        }

        // Runs the observer body, then reports the join point to telemetry.
        @JvmStatic
        fun onChangedAdvice(
            `this`: CheckInStoreCloseObserverTwo,
            storeClose: StoreClose?,
            jPoint: JoinPoint,
            aspectLogging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            onChangedBody(`this`, storeClose, proceedingJoinPoint)
            // Telemetry is logged only after the body completes normally and only if
            // McDTelemetryManager returns a GTManager.
            val gTManager: GTManager? = McDTelemetryManager.getGTManager()
            if (gTManager != null) {
                gTManager.logDataChange(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }
    }

    override fun onChanged(storeClose: StoreClose?) {
        val jPoint = Factory.makeJP(onChangedStaticPart, this, this, storeClose)
        // Because Factory.makeJP's object also implements ProceedingJoinPoint, the cast holds and
        // the same instance serves as both join point arguments.
        onChangedAdvice(this, storeClose, jPoint, AspectLogging.aspect(), jPoint as ProceedingJoinPoint)
    }
}
