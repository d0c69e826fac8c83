/*
 * Handles taps on the check-in screen's "learn more" control. A click becomes a join point and
 * goes through the around method, which runs the body and then reports a click to telemetry when a
 * manager exists. The body hands the click to the fragment's restaurant-info handling and sends an
 * analytics page-click event. It then shows restaurant details, taking the restaurant and order
 * code from either the V2 or the older fields depending on a feature flag, and finally records a
 * breadcrumb. The static join-point part is created once, when the companion is initialised.
 */
package com.ralnotra.homedashboard.fragment

import android.view.View
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * check-in fragment learn more click listener.
 */
class HomeDashBoardCheckInFragmentLearnMoreClickListener(
    private val fragment: HomeDashBoardCheckInFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val point = Factory.makeJP(onClickJoinPoint, this, this, view)
        aroundOnClick(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        lateinit var onClickJoinPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory(
                "HomeDashBoardCheckInFragment.java",
                HomeDashBoardCheckInFragmentLearnMoreClickListener::class.java
            )
            onClickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onClick", "com.ralnotra.homedashboard.fragment.HomeDashBoardCheckInFragment\$16",
                    "android.view.View", "v", "", "void"
                ), 519
            )
        }

        @JvmStatic
        fun onClickBody(o: HomeDashBoardCheckInFragmentLearnMoreClickListener, view: View?, point: JoinPoint) {
            // The steps run in this order: info-click handling, the analytics page click, the
            // restaurant info screen and then the breadcrumb. If an earlier step throws, the later
            // steps and the telemetry report do not run.
            HomeDashBoardCheckInFragment.handleRestaurantInfoClick(o.fragment)
            AnalyticsHelper.getInstance()
                .trackPageClick(
                    "Home > Checkout > Checkout Confirmation > Restaurant Info", "Checkout Confirmation",
                    "Ordering > Confirmation", "221"
                )
            // The flag is read on every click, so a change takes effect on the next tap. When it
            // is true, restaurantV2 and the order code from checkInViewModelV2 are used together;
            // otherwise restaurant and checkInViewModel are used, so the two sets are never mixed.
            if (AppCoreUtils.orderV2Enabled()) {
                val fragment = o.fragment
                HomeDashBoardCheckInFragment.showRestaurantInfo(
                    fragment, fragment.restaurantV2, fragment.checkInViewModelV2.getOrderCode().value
                )
            } else {
                val fragment = o.fragment
                HomeDashBoardCheckInFragment.showRestaurantInfo(
                    fragment, fragment.restaurant, fragment.checkInViewModel.getOrderCode().value
                )
            }
            // The breadcrumb is written only after showRestaurantInfo has returned.
            AppCoreUtils.recordBreadCrumbForCheckIn("Tapped Learn more")
        }

        // Runs the click body and reports the click to telemetry.
        @JvmStatic
        fun aroundOnClick(
            o: HomeDashBoardCheckInFragmentLearnMoreClickListener,
            view: View?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            System.currentTimeMillis()
            onClickBody(o, view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackClick(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }
}
