/*
 * Hands each new order id to the check-in fragment through its setOrderId helper, then reports the
 * call to telemetry. onChanged creates a join point from the shared static part, with the observer
 * as this and target and the id as the argument. aroundOnChanged runs onChangedBody and then, if a
 * telemetry manager is available, records an observer execution with zero timing values.
 */
package com.ralnotra.homedashboard.fragment.order2_0

import androidx.lifecycle.Observer
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class OrderIdObserver(val fragment: OrdersHomeDashBoardCheckInFragment) : Observer<String?> {

    companion object {

        /**
         * Set once when the companion initialises, before any instance can receive a value; every
         * join point this class makes reuses it.
         */
        lateinit var executionPoint: JoinPoint.StaticPart

        @JvmStatic
        fun initExecutionPoint() {
            val factory = Factory("OrdersHomeDashBoardCheckInFragment.java",
                OrderIdObserver::class.java)
            executionPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onChanged",
                    "com.ralnotra.homedashboard.fragment.order2_0.OrdersHomeDashBoardCheckInFragment\$4",
                    "java.lang.String",
                    "orderCode",
                    "",
                    "void"),
                170)
        }

        init {
            initExecutionPoint()
        }

        @JvmStatic
        fun onChangedBody(orderIdObserver: OrderIdObserver, orderId: String?, point: JoinPoint) {
            // Null ids are passed through unchanged; this observer does not filter them.
            OrdersHomeDashBoardCheckInFragment.setOrderId(orderIdObserver.fragment, orderId)
        }

        // Runs the observer body, then reports the execution to telemetry.
        @JvmStatic
        fun aroundOnChanged(orderIdObserver: OrderIdObserver, string: String?, point: JoinPoint,
                            logging: AspectLogging, prj: ProceedingJoinPoint): Any? {
            // An exception from the body propagates out of onChanged and skips tracking.
            onChangedBody(orderIdObserver, string, prj)
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.trackObserverExecution(prj, 0L, 0L, null)
            }
            return null
        }

    }

    override fun onChanged(value: String?) {
        val point = Factory.makeJP(executionPoint, this, this, value)
        // The result of aroundOnChanged is discarded.
        aroundOnChanged(this, value, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }
}
