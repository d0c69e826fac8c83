/*
 * Switches the check-in fragment between its closed and open store layouts as store-close updates
 * arrive, then reports each update to telemetry. onChanged builds a join point from the shared
 * static part and passes it through aroundOnChanged to onChangedBody. A null update changes no UI
 * but is still reported, because tracking happens after the body whatever it did.
 */
package com.ralnotra.homedashboard.fragment.order2_0

import androidx.lifecycle.Observer
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.homedashboard.models.StoreClose
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class StoreCloseObserver(val fragment: OrdersHomeDashBoardCheckInFragment) : Observer<StoreClose?> {

    companion object {

        /**
         * Set in the companion's init block, before any instance exists, and reused for every
         * update.
         */
        lateinit var executionPoint: JoinPoint.StaticPart

        @JvmStatic
        fun initExecutionPoint() {
            val factory = Factory("OrdersHomeDashBoardCheckInFragment.java",
                StoreCloseObserver::class.java)
            executionPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onChanged",
                    "com.ralnotra.homedashboard.fragment.order2_0.OrdersHomeDashBoardCheckInFragment\$5",
                    "com.ralnotra.homedashboard.models.StoreClose",
                    "storeClose",
                    "",
                    "void"),
                176)
        }

        init {
            initExecutionPoint()
        }

        @JvmStatic
        fun onChangedBody(storeCloseObserver: StoreCloseObserver, storeClose: StoreClose?, point: JoinPoint) {
            // A null StoreClose skips both branches and leaves the current layout as it is.
            storeClose?.let {
                // A closed store passes the whole StoreClose to updateStoreCloseUI, while an open
                // store passes only its storeStatusInfo to updateStoreOpenUI.
                if (it.isClosed) {
                    storeCloseObserver.fragment.updateStoreCloseUI(it)
                } else {
                    storeCloseObserver.fragment.updateStoreOpenUI(it.storeStatusInfo)
                }
            }
        }

        // Runs the observer body, then reports the execution to telemetry.
        @JvmStatic
        fun aroundOnChanged(storeCloseObserver: StoreCloseObserver, storeClose: StoreClose?, point: JoinPoint,
                            logging: AspectLogging, prj: ProceedingJoinPoint): Any? {
            // Tracking follows the UI update, so an exception from either UI method leaves this
            // update unreported.
            onChangedBody(storeCloseObserver, storeClose, prj)
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.trackObserverExecution(prj, 0L, 0L, null)
            }
            return null
        }

    }

    override fun onChanged(value: StoreClose?) {
        val point = Factory.makeJP(executionPoint, this, this, value)
        // The update, null included, becomes the join point argument.
        aroundOnChanged(this, value, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }
}
