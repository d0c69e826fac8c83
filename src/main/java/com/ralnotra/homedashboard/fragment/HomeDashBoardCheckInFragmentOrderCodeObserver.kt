/*
 * Reacts to each new order code the fragment observes. Every emission becomes a join point and
 * goes to the around method. That method hands the code to the fragment's order-code handling,
 * then refreshes the check-in state, and then reports an execution to telemetry when a manager
 * exists. The static join-point part is built once when the companion is initialised.
 */
package com.ralnotra.homedashboard.fragment

import androidx.lifecycle.Observer
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class HomeDashBoardCheckInFragmentOrderCodeObserver(
    private val fragment: HomeDashBoardCheckInFragment
) : Observer<String?> {

    /**
     * A null value is passed on unchanged, so the body also runs when the observed code is null.
     */
    override fun onChanged(value: String?) {
        val point = Factory.makeJP(onChangedJoinPoint, this, this, value)
        aroundOnChanged(this, value, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        lateinit var onChangedJoinPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory(
                "HomeDashBoardCheckInFragment.java",
                HomeDashBoardCheckInFragmentOrderCodeObserver::class.java
            )
            // The signature gives a single String parameter called orderCode, matching the
            // argument that onChanged stores in the join point.
            onChangedJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onChanged", "com.ralnotra.homedashboard.fragment.HomeDashBoardCheckInFragment\$1",
                    "java.lang.String", "orderCode", "", "void"
                ), 134
            )
        }

        @JvmStatic
        fun onChangedBody(o: HomeDashBoardCheckInFragmentOrderCodeObserver, orderCode: String?, point: JoinPoint) {
            // handleOrderCode runs before refreshCheckInState, so the refresh sees whatever the
            // handler has just applied. Both run on every emission, including repeated and null
            // codes.
            HomeDashBoardCheckInFragment.handleOrderCode(o.fragment, orderCode)
            HomeDashBoardCheckInFragment.refreshCheckInState(o.fragment)
        }

        // Runs the observer body and reports the execution to telemetry.
        @JvmStatic
        fun aroundOnChanged(
            o: HomeDashBoardCheckInFragmentOrderCodeObserver,
            orderCode: String?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            onChangedBody(o, orderCode, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }
}
