/*
 * Handles a tap that opens the current order's details from the check-in fragment, and reports the
 * tap to telemetry as a click. onClick wraps the tapped View in an AspectJ join point built from
 * the static part created at class initialization. It then calls onClickAdvice, which runs
 * onClickBody and afterwards calls logClick on the GTManager when one exists. onClickBody records
 * analytics first, then navigates, then leaves a breadcrumb, and that order decides what is
 * recorded when a step fails.
 */
package com.ralnotra.homedashboard.fragment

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

internal class HomeDashBoardViewDetailsListener(@JvmField val fragment: HomeDashBoardCheckInFragment) : View.OnClickListener {

    companion object {
        @JvmField
        var onClickStaticPart: JoinPoint.StaticPart? = null

        init {
            // Class initialization runs this before any listener can be constructed, so onClick
            // always finds onClickStaticPart set.
            initStaticPart()
        }

        @JvmStatic
        fun initStaticPart() {
            val factory = Factory("HomeDashBoardCheckInFragment.java", HomeDashBoardViewDetailsListener::class.java)
            onClickStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "onClick",
                    "com.ralnotra.homedashboard.fragment.HomeDashBoardCheckInFragment\$17",
                    "android.view.View",
                    "v",
                    "",
                    "void"
                ),
                536
            )
        }

        @JvmStatic
        fun onClickBody(listener: HomeDashBoardViewDetailsListener, view: View, jPoint: JoinPoint) {
            // Both analytics calls come before navigation, so they are recorded even if launching
            // the screen then fails.
            HomeDashBoardCheckInFragment.invokeSetContentAnalytics(listener.fragment)
            AnalyticsHelper.getInstance().trackBeacon(
                "View Details",
                "Current Order",
                "Ordering > Confirmation",
                "385"
            )
            // The flag picks the screen to launch. When true, a NavHostActivity intent is built
            // from the tapped view's context for the OrderDetailsReceipt route. When false,
            // LaunchHelper opens the order receipt activity from the fragment's activity.
            if (AppCoreUtils.orderV2Enabled()) {
                // Fragment.startActivity throws IllegalStateException when the fragment is not
                // attached to an activity.
                listener.fragment.startActivity(
                    NavHostActivity.createIntent(
                        view.context,
                        OrdersV2Screens.OrderDetailsReceipt.route,
                        true
                    )
                )
            } else {
                LaunchHelper.launchOrderReceiptActivity(listener.fragment.activity)
            }
            // Recorded only after navigation returns without throwing.
            AppCoreUtils.recordBreadCrumbForCheckIn("Tapped View Details")
        }

        // Runs the click handler, then reports the join point to telemetry.
        @JvmStatic
        fun onClickAdvice(
            listener: HomeDashBoardViewDetailsListener,
            view: View,
            jPoint: JoinPoint,
            aspectLogging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            System.currentTimeMillis()
            onClickBody(listener, view, proceedingJoinPoint)
            // Unlike the observers, this calls logClick, and it does so only after onClickBody
            // returns normally and a GTManager is available.
            val gTManager: GTManager? = McDTelemetryManager.getGTManager()
            if (gTManager != null) {
                gTManager.logClick(proceedingJoinPoint, 0L, 0L, null)
            }
            return null
        }
    }

    override fun onClick(view: View) {
        val jPoint = Factory.makeJP(onClickStaticPart, this, this, view)
        // Factory.makeJP returns an object that is also a ProceedingJoinPoint, so this cast
        // succeeds and one instance fills both join point parameters.
        onClickAdvice(this, view, jPoint, AspectLogging.aspect(), jPoint as ProceedingJoinPoint)
    }
}
