/*
 * Handles taps on the check-in screen's restaurant address. Each click becomes a join point and
 * goes through the companion's around method. That method runs the click body and then reports a
 * click to the global telemetry manager when one is available. The body hands the click to the
 * fragment's restaurant-info handling, sends an analytics click event and then opens the
 * restaurant address. The shared static join-point part is built once in the companion's init
 * block, so it is already set when onClick first reads it.
 */
package com.ralnotra.homedashboard.fragment

import android.view.View
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * check-in fragment address click listener
 */
class HomeDashBoardCheckInFragmentAddressClickListener(
    private val fragment: HomeDashBoardCheckInFragment
) : View.OnClickListener {

    /**
     * The runtime join point is built from the shared static part, with this as both this and
     * target and the clicked view as its only argument. The same object is then passed twice: once
     * as a plain JoinPoint and once cast to ProceedingJoinPoint.
     */
    override fun onClick(view: View?) {
        val point = Factory.makeJP(onClickJoinPoint, this, this, view)
        aroundOnClick(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        /**
         * Assigned only by initJoinPoints, which the companion's init block calls. That block runs
         * when the class is initialised, before any instance can call onClick.
         */
        lateinit var onClickJoinPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory(
                "HomeDashBoardCheckInFragment.java",
                HomeDashBoardCheckInFragmentAddressClickListener::class.java
            )
            onClickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onClick", "com.ralnotra.homedashboard.fragment.HomeDashBoardCheckInFragment\$14",
                    "android.view.View", "v", "", "void"
                ), 494
            )
        }

        @JvmStatic
        fun onClickBody(o: HomeDashBoardCheckInFragmentAddressClickListener, view: View?, point: JoinPoint) {
            // The steps run in a fixed order: info-click handling, then the analytics event, then
            // opening the address. An exception in an earlier step skips the later steps and the
            // telemetry report in aroundOnClick.
            HomeDashBoardCheckInFragment.handleRestaurantInfoClick(o.fragment)
            AnalyticsHelper.getInstance()
                .trackClick("Restaurant Address", "Current Order", "Ordering > Confirmation", "442")
            HomeDashBoardCheckInFragment.openRestaurantAddress(o.fragment)
        }

        // Runs the click body and reports the click to telemetry.
        @JvmStatic
        fun aroundOnClick(
            o: HomeDashBoardCheckInFragmentAddressClickListener,
            view: View?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            System.currentTimeMillis()
            onClickBody(o, view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                // Start and end times are passed as zero and the result as null. When no manager
                // exists, the click is not reported at all.
                manager.trackClick(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }
}
