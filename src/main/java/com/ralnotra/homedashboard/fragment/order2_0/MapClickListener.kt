/*
 * Handles taps on the restaurant address on the check-in screen. A tap prepares content analytics
 * on the fragment, sends a fixed beacon, and then asks the fragment to navigate to the map.
 * onClick wraps the tap in a join point from the shared static part and passes it to
 * aroundOnClick. aroundOnClick runs the body and then reports the click to the telemetry manager
 * when one exists.
 */
package com.ralnotra.homedashboard.fragment.order2_0

import android.view.View
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class MapClickListener(val fragment: OrdersHomeDashBoardCheckInFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val point = Factory.makeJP(executionPoint, this, this, v)
        // Both the this and target slots hold the listener, and the tapped view is the single
        // argument.
        aroundOnClick(this, v, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {

        /**
         * Assigned in the companion's init block, which runs before any instance exists, so
         * onClick always finds it set unless something reassigns it.
         */
        lateinit var executionPoint: JoinPoint.StaticPart

        @JvmStatic
        fun initExecutionPoint() {
            val factory = Factory("OrdersHomeDashBoardCheckInFragment.java",
                MapClickListener::class.java)
            executionPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                    "com.ralnotra.homedashboard.fragment.order2_0.OrdersHomeDashBoardCheckInFragment\$10",
                    "android.view.View",
                    "v",
                    "",
                    "void"),
                414)
        }

        init {
            initExecutionPoint()
        }

        @JvmStatic
        fun onClickBody(mapClickListener: MapClickListener, view: View, point: JoinPoint) {
            // Analytics setup and the beacon come before navigation, so the beacon is sent even if
            // navigateToMap throws.
            OrdersHomeDashBoardCheckInFragment.setContentAnalytics(mapClickListener.fragment)
            AnalyticsHelper.getInstance().trackBeacon(
                    "Restaurant Address",
                    "Current Order",
                    "Ordering > Confirmation",
                    "442"
            )

            OrdersHomeDashBoardCheckInFragment.navigateToMap(mapClickListener.fragment)
        }

        // Runs the click body, then reports the execution to telemetry.
        @JvmStatic
        fun aroundOnClick(mapClickListener: MapClickListener, view: View, point: JoinPoint,
                          logging: AspectLogging, prj: ProceedingJoinPoint): Any? {
            System.currentTimeMillis()
            // The body must return normally for the click to be tracked; zero start and end times
            // mean no duration is recorded.
            onClickBody(mapClickListener, view, prj)
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                manager.trackClickExecution(prj, 0L, 0L, null)
            }
            return null
        }

    }

}
