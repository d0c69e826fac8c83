/*
 * Handles taps on the check-in screen's learn-more control. A tap sets content analytics on the
 * fragment, logs a fixed page event, calls launchNeedHelpCenter with the fragment's restaurant and
 * current order number, and leaves a breadcrumb. onClick builds a join point from the shared
 * static part and routes it through aroundOnClick, which runs onClickBody and then reports the
 * click to telemetry. The static part is set when the companion initialises, so it exists before
 * the first click.
 */
package com.ralnotra.homedashboard.fragment.order2_0

import android.view.View
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class LearnMoreClickListener(val fragment: OrdersHomeDashBoardCheckInFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val point = Factory.makeJP(executionPoint, this, this, view)
        // The cast succeeds only if makeJP returned a ProceedingJoinPoint; otherwise
        // ClassCastException is thrown before the click body runs.
        aroundOnClick(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }
    companion object {

        lateinit var executionPoint: JoinPoint.StaticPart

        @JvmStatic
        fun initExecutionPoint() {
            val factory = Factory("OrdersHomeDashBoardCheckInFragment.java",
                LearnMoreClickListener::class.java)
            executionPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                    "com.ralnotra.homedashboard.fragment.order2_0.OrdersHomeDashBoardCheckInFragment\$12",
                    "android.view.View",
                    "v",
                    "",
                    "void"),
                439)
        }

        init {
            initExecutionPoint()
        }

        @JvmStatic
        fun onClickBody(learnMoreClickListener: LearnMoreClickListener, view: View, point: JoinPoint) {
            // Content analytics is set on the fragment before the page event is logged, so the
            // event follows that setup.
            OrdersHomeDashBoardCheckInFragment.setContentAnalytics(learnMoreClickListener.fragment)
            AnalyticsHelper.getInstance().trackPageEventLabel(
                    "Home > Checkout > Checkout Confirmation > Restaurant Info",
                    "Checkout Confirmation",
                    "Ordering > Confirmation",
                    "221")

            val fragment = learnMoreClickListener.fragment
            // The order number is read from the view model's LiveData at tap time; the cast lets
            // null through but throws ClassCastException for a non-null value that is not a
            // String.
            OrdersHomeDashBoardCheckInFragment.launchNeedHelpCenter(fragment, fragment.restaurant,
                    fragment.checkInCardViewModel.getOrderNumber().value as String?)

            // Recorded only after launchNeedHelpCenter returns, so an exception there leaves no
            // breadcrumb and no telemetry.
            AppCoreUtils.recordBreadCrumbForCheckIn("Tapped Learn more")
        }

        // Runs the click body, then reports the execution to telemetry.
        @JvmStatic
        fun aroundOnClick(learnMoreClickListener: LearnMoreClickListener, view: View, point: JoinPoint,
                          logging: AspectLogging, prj: ProceedingJoinPoint): Any? {
            System.currentTimeMillis()
            onClickBody(learnMoreClickListener, view, prj)
            val manager: GTManager? = McDTelemetryManager.Companion.gtManager
            if (manager != null) {
                // Start and end times are passed as zero, so this click is reported without a
                // measured duration, unlike RestaurantSearchClickListener, which times its body.
                manager.trackClickExecution(prj, 0L, 0L, null)
            }
            return null
        }

    }
}
