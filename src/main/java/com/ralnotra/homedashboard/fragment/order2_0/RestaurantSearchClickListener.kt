/*
 * Opens the restaurant search screen when the bound view is tapped and reports the click, with its
 * duration, to telemetry. onClick builds a join point from the shared static part and calls
 * aroundOnClick. aroundOnClick times onClickBody with the wall clock and passes both timestamps to
 * the telemetry manager. The body asks LaunchHelper to start the search activity from the
 * fragment's host activity.
 */
package com.ralnotra.homedashboard.fragment.order2_0

import android.view.View
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.homedashboard.util.LaunchHelper
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class RestaurantSearchClickListener(val fragment: OrdersHomeDashBoardCheckInFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val point = Factory.makeJP(executionPoint, this, this, view)
        // The cast is needed because the tracker takes a ProceedingJoinPoint; it throws
        // ClassCastException if makeJP returns anything else.
        aroundOnClick(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }
    companion object {

        lateinit var executionPoint: JoinPoint.StaticPart

        @JvmStatic
        fun initExecutionPoint() {
            val factory = Factory("OrdersHomeDashBoardCheckInFragment.java",
                RestaurantSearchClickListener::class.java)
            executionPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                    "com.ralnotra.homedashboard.fragment.order2_0.OrdersHomeDashBoardCheckInFragment\$11",
                    "android.view.View",
                    "view",
                    "",
                    "void"),
                426)
        }

        init {
            initExecutionPoint()
        }

        @JvmStatic
        fun onClickBody(restaurantSearchClickListener: RestaurantSearchClickListener, view: View, point: JoinPoint) {
            // Uses the fragment's host activity at tap time, so the result depends on the fragment
            // still being attached when the click arrives.
            LaunchHelper.launchRestaurantSearchActivity(restaurantSearchClickListener.fragment.getHostActivity())
        }

        // Runs the click body, then reports the execution to telemetry.
        @JvmStatic
        fun aroundOnClick(restaurantSearchClickListener: RestaurantSearchClickListener, view: View, point: JoinPoint,
                          logging: AspectLogging, prj: ProceedingJoinPoint): Any? {
            // The span covers only the body; for example, a start of 1000 and an end of 1045
            // report a launch that took 45 ms.
            val startTime = System.currentTimeMillis()
            onClickBody(restaurantSearchClickListener, view, prj)
            // Taken before the manager lookup, so the lookup is not part of the reported duration.
            val endTime = System.currentTimeMillis()
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                // Reached only when the body returns normally; an exception from the launch skips
                // tracking.
                manager.trackClickExecution(prj, startTime, endTime, null)
            }
            return null
        }

    }
}
