/*
 * Passes each new value from an observed string stream to the check-in fragment's pod setter, then
 * reports the call to telemetry. onChanged wraps the value in an AspectJ join point built from the
 * class-wide static part and hands it to aroundOnChanged. aroundOnChanged runs onChangedBody first
 * and then asks the telemetry manager to track the observer. The static part is built when the
 * companion initialises, so it is in place before any instance can be notified.
 */
package com.ralnotra.homedashboard.fragment.order2_0

import androidx.lifecycle.Observer
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class AvailablePodObserver(val fragment: OrdersHomeDashBoardCheckInFragment) : Observer<String?> {

    companion object {

        /**
         * Shared by every instance and assigned in initExecutionPoint; reading it before that
         * assignment throws UninitializedPropertyAccessException.
         */
        lateinit var executionPoint: JoinPoint.StaticPart

        @JvmStatic
        fun initExecutionPoint() {
            val factory = Factory("OrdersHomeDashBoardCheckInFragment.java",
                AvailablePodObserver::class.java)
            // Describes onChanged as a method execution taking one String and returning void;
            // calling initExecutionPoint again replaces the shared static part for join points
            // made afterwards.
            executionPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onChanged",
                    "com.ralnotra.homedashboard.fragment.order2_0.OrdersHomeDashBoardCheckInFragment\$3",
                    "java.lang.String",
                    "availablePOD",
                    "",
                    "void"),
                164)
        }

        init {
            initExecutionPoint()
        }

        @JvmStatic
        fun onChangedBody(availablePodObserver: AvailablePodObserver, availablePod: String?, point: JoinPoint) {
            OrdersHomeDashBoardCheckInFragment.setPod(availablePodObserver.fragment, availablePod)
        }

        // Runs the observer body, then reports the execution to telemetry.
        @JvmStatic
        fun aroundOnChanged(availablePodObserver: AvailablePodObserver, string: String?, point: JoinPoint,
                            logging: AspectLogging, prj: ProceedingJoinPoint): Any? {
            // The body runs before any tracking, so if it throws, the exception leaves here and
            // nothing is reported; a null manager only skips the report.
            onChangedBody(availablePodObserver, string, prj)
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.trackObserverExecution(prj, 0L, 0L, null)
            }
            return null
        }

    }

    override fun onChanged(value: String?) {
        // Both the this and target slots hold the observer itself, and the single argument is the
        // emitted value, null included.
        val point = Factory.makeJP(executionPoint, this, this, value)
        aroundOnChanged(this, value, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }
}
