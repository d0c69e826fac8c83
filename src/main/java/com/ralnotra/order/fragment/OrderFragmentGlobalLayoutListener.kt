/*
 * Refreshes the order fragment's layout at most once per user kind after its container is laid
 * out, and only when the current restaurant is Roa-enabled. onGlobalLayout builds a join point
 * from the companion's static part, and the telemetry wrapper runs showTooltipOnLayout before
 * logging the execution. That method unregisters this listener, then checks two local-cache flags,
 * one for first-time users and one for returning users. It sets the matching flag after refreshing
 * so later layouts skip the refresh.
 */
package com.ralnotra.order.fragment

import android.view.ViewTreeObserver
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.RoaConfigHelper
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.orderaop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class OrderFragmentGlobalLayoutListener(val fragment: OrderFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val joinPoint = Factory.makeJP(onGlobalLayoutJoinPoint, this, this)
        showTooltipWithTelemetry(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    companion object {

        lateinit var onGlobalLayoutJoinPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        fun initJoinPoints() {
            val factory = Factory("OrderFragment.java", OrderFragmentGlobalLayoutListener::class.java)
            // No parameters and a void return, declared on OrderFragment$1. Telemetry reports
            // onGlobalLayout under that type name.
            onGlobalLayoutJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onGlobalLayout", "com.ralnotra.order.fragment.OrderFragment\$1", "", "", "", "void"), 653)
        }

        fun showTooltipOnLayout(globalLayoutListener: OrderFragmentGlobalLayoutListener, joinPoint: JoinPoint) {

            // The listener is removed before any refresh, so a layout pass triggered by
            // refreshLayout cannot call back into this method. The removal only works if the
            // listener was registered on this same container's observer.
            OrderFragment.getContainerLayout(globalLayoutListener.fragment).viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)

            if (RoaConfigHelper.isRoaEnabledRestaurant(StoreHelper.getCurrentRestaurant())) {
                // Missing keys count as a first-time user whose first-time flag is unset. Example:
                // on a fresh cache, first-time reads true and shown reads false, so the layout
                // refreshes once and the flag is then stored.
                if (DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("is_roa_first_time_user", true) && !DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("is_tooltip_shown_ftu", false)) {
                    OrderFragment.refreshLayout(globalLayoutListener.fragment)
                    // The flag is written after the refresh, so any later pass with the same user
                    // kind falls through both branches.
                    DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("is_tooltip_shown_ftu", true)
                } else if (!DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("is_roa_first_time_user", true) && !DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("is_tooltip_shown_ntu", false)) {
                    // Returning users are tracked by a separate flag. A user who moves from
                    // first-time to returning therefore gets one more refresh.
                    OrderFragment.refreshLayout(globalLayoutListener.fragment)
                    DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("is_tooltip_shown_ntu", true)
                }
            }
        }

        // Runs the layout callback and reports its execution to telemetry
        fun showTooltipWithTelemetry(globalLayoutListener: OrderFragmentGlobalLayoutListener, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            showTooltipOnLayout(globalLayoutListener, proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // No return value is logged because the callback is void. A null manager skips logging
            // only.
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }
    }
}
