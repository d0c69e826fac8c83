/*
 * Forwards each new order code to the check-in fragment and refreshes a message that depends on
 * it, then reports the call to telemetry. Unlike the other observers, the fragment is a mutable
 * nullable property rather than a constructor argument, so its owner must attach it first.
 * onChanged builds a join point from the shared static part and passes it through aroundOnChanged
 * to onChangedBody.
 */
package com.ralnotra.homedashboard.fragment.order2_0

import androidx.lifecycle.Observer
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class OrderCodeObserver : Observer<String?> {

    /**
     * No constructor sets this, so it stays null until the owner assigns it; any value delivered
     * earlier passes null to both fragment helpers.
     */
    var fragment: OrdersHomeDashBoardCheckInFragment? = null

    override fun onChanged(orderCode: String?) {
        val point = Factory.makeJP(executionPoint, this, this, orderCode)
        // The emitted code, null included, becomes the join point's only argument.
        aroundOnChanged(this, orderCode, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {

        lateinit var executionPoint: JoinPoint.StaticPart

        @JvmStatic
        fun initExecutionPoint() {
            val factory = Factory("OrdersHomeDashBoardCheckInFragment.java",
                    OrderCodeObserver::class.java)
            executionPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onChanged",
                            "com.ralnotra.homedashboard.fragment.order2_0.OrdersHomeDashBoardCheckInFragment\$1",
                            "java.lang.String",
                            "orderCode",
                            "",
                            "void"),
                    132)
        }

        init {
            initExecutionPoint()
        }

        @JvmStatic
        fun onChangedBody(orderCodeObserver: OrderCodeObserver, orderCode: String?, point: JoinPoint) {
            // setFoeMessage is given only the fragment and is called after setOrderCode has
            // received the new code, so this order must be kept if the two are reworked.
            OrdersHomeDashBoardCheckInFragment.setOrderCode(orderCodeObserver.fragment, orderCode)
            OrdersHomeDashBoardCheckInFragment.setFoeMessage(orderCodeObserver.fragment)
        }

        // Runs the observer body, then reports the execution to telemetry.
        @JvmStatic
        fun aroundOnChanged(orderCodeObserver: OrderCodeObserver, string: String?, point: JoinPoint,
                            logging: AspectLogging, prj: ProceedingJoinPoint): Any? {
            // Tracking happens only after both helpers return; a null manager skips the report but
            // not the update.
            onChangedBody(orderCodeObserver, string, prj)
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.trackObserverExecution(prj, 0L, 0L, null)
            }
            return null
        }

    }

}
