/*
 * Handles taps on the view-details control of the check-in screen. A tap sets content analytics on
 * the fragment, sends a fixed beacon, opens the order receipt and records a breadcrumb, then
 * reports the click to telemetry. Which receipt screen opens depends on
 * AppCoreUtils.orderV2Enabled, read at tap time. onClick builds a join point from the shared
 * static part and routes it through aroundOnClick, which runs onClickBody before asking the
 * telemetry manager to track the click.
 */
package com.ralnotra.homedashboard.fragment.order2_0

import android.view.View
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.homedashboard.util.LaunchHelper
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.orderv2.navigation.OrdersV2Screens
import com.ralnotra.orderv2.navigation.entry_points.NavHostActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class ViewDetailsClickListener(val fragment: OrdersHomeDashBoardCheckInFragment) :  View.OnClickListener {

    override fun onClick(view: View) {
        val point = Factory.makeJP(executionPoint, this, this, view)
        // Both the this and target slots hold the listener, and the tapped view is the join point
        // argument.
        aroundOnClick(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }
    companion object {

        /**
         * Assigned when the companion initialises, so it is ready before the first click; every
         * instance shares it.
         */
        lateinit var executionPoint: JoinPoint.StaticPart

        @JvmStatic
        fun initExecutionPoint() {
            val factory = Factory("OrdersHomeDashBoardCheckInFragment.java",
                ViewDetailsClickListener::class.java)
            executionPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                    "com.ralnotra.homedashboard.fragment.order2_0.OrdersHomeDashBoardCheckInFragment\$13",
                    "android.view.View",
                    "v",
                    "",
                    "void"),
                452)
        }

        init {
            initExecutionPoint()
        }

        @JvmStatic
        fun onClickBody(viewDetailsClickListener: ViewDetailsClickListener, view: View, point: JoinPoint) {
            // Analytics content is set on the fragment before the beacon is sent, so the beacon
            // follows that setup.
            OrdersHomeDashBoardCheckInFragment.setContentAnalytics(viewDetailsClickListener.fragment)
            AnalyticsHelper.getInstance().trackBeacon(
                    "View Details",
                    "Current Order",
                    "Ordering > Confirmation",
                    "385"
            )

            // The flag is read on every tap, so changing it takes effect at the next click without
            // rebuilding the listener.
            if (AppCoreUtils.orderV2Enabled()) {
                val route = OrdersV2Screens.OrderDetailsReceipt.route
                // The intent is built from the tapped view's context and the OrderDetailsReceipt
                // route, and the fragment starts it.
                val intent = NavHostActivity.createIntent(
                        view.context,
                        route,
                        true)
                viewDetailsClickListener.fragment.startActivity(intent)
            } else {
                // This path starts the receipt through LaunchHelper from the fragment's host
                // activity instead of building an intent here.
                LaunchHelper.launchOrderReceiptActivity(viewDetailsClickListener.fragment.getHostActivity())
            }
            // Recorded after either branch returns, so a failure to start the receipt leaves no
            // breadcrumb.
            AppCoreUtils.recordBreadCrumbForCheckIn("Tapped View Details")
        }

        // Runs the click body, then reports the execution to telemetry.
        @JvmStatic
        fun aroundOnClick(viewDetailsClickListener: ViewDetailsClickListener, view: View, point: JoinPoint,
                          logging: AspectLogging, prj: ProceedingJoinPoint): Any? {
            System.currentTimeMillis()
            onClickBody(viewDetailsClickListener, view, prj)
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                // Start and end are passed as zero, so the click is tracked without a duration;
                // nothing is tracked if the body threw.
                manager.trackClickExecution(prj, 0L, 0L, null)
            }
            return null
        }

    }
}
