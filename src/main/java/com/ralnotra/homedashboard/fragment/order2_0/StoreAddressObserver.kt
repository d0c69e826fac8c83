/*
 * Stores each new store address on the check-in fragment and asks the fragment to display it, then
 * reports the call to telemetry. onChanged builds a join point from the shared static part and
 * sends it through aroundOnChanged. aroundOnChanged runs onChangedBody before looking up the
 * telemetry manager, so the address is stored and shown even when no tracker exists.
 */
package com.ralnotra.homedashboard.fragment.order2_0

import androidx.lifecycle.Observer
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class StoreAddressObserver(val fragment: OrdersHomeDashBoardCheckInFragment) : Observer<String> {

    companion object {

        /**
         * Built when the companion initialises and shared by every instance; a second call to
         * initExecutionPoint would replace it for all of them.
         */
        lateinit var executionPoint: JoinPoint.StaticPart

        @JvmStatic
        fun initExecutionPoint() {
            val factory = Factory("OrdersHomeDashBoardCheckInFragment.java",
                StoreAddressObserver::class.java)
            executionPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onChanged",
                    "com.ralnotra.homedashboard.fragment.order2_0.OrdersHomeDashBoardCheckInFragment\$2",
                    "java.lang.String",
                    "storeAddress",
                    "",
                    "void"),
                157)
        }

        init {
            initExecutionPoint()
        }

        @JvmStatic
        fun onChangedBody(storeAddressObserver: StoreAddressObserver, storeAddress: String?, point: JoinPoint) {
            val fragment = storeAddressObserver.fragment
            // The field is written before showStoreAddress runs, so anything reading
            // fragment.storeAddress during display sees the new value; null is stored as is.
            fragment.storeAddress = storeAddress
            OrdersHomeDashBoardCheckInFragment.showStoreAddress(fragment, storeAddress)
        }

        // Runs the observer body, then reports the execution to telemetry.
        @JvmStatic
        fun aroundOnChanged(storeAddressObserver: StoreAddressObserver, string: String?, point: JoinPoint,
                            logging: AspectLogging, prj: ProceedingJoinPoint): Any? {
            // The body finishes before telemetry is consulted; an exception here prevents the
            // report.
            onChangedBody(storeAddressObserver, string, prj)
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.trackObserverExecution(prj, 0L, 0L, null)
            }
            return null
        }

    }

    override fun onChanged(value: String?) {
        val point = Factory.makeJP(executionPoint, this, this, value)
        // The emitted address is the join point's only argument, and the returned value is
        // ignored.
        aroundOnChanged(this, value, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }
}
