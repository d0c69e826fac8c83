/*
 * Observes the result of a clear-cart call for the activity. On any response it drops the order
 * module's cached data, resets the checked-out cart and clears the cart info, then refreshes the
 * activity's cart UI. On error it records the exception with performance analytics and leaves the
 * cart state untouched. onResponse and onError each build a join point from their own static part
 * and run their body through an advice. The advice reports the join point to telemetry when the
 * body completes.
 */
package com.ralnotra.mcdcoreapp.common.activity

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Keeps the activity only as the target of the final cart UI refresh.
 */
internal class BaseActivityClearCartObserver(private val activity: BaseActivity) : McDObserver<Boolean>() {
    // Join point parts and advice bodies woven in for the logging aspect
    companion object {
        lateinit var responsePart: JoinPoint.StaticPart
        lateinit var errorPart: JoinPoint.StaticPart

        /**
         * Sets responsePart and errorPart once from the companion's init, before either callback
         * can run.
         */
        fun preClinit() {
            val factory = Factory("BaseActivity.java", BaseActivityClearCartObserver::class.java)
            responsePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$9", "java.lang.Boolean", "response", "", "void"), 1571)
            errorPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.mcdcoreapp.common.activity.BaseActivity\$9", "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"), 1579)
        }

        /**
         * The telemetry report follows the body and is skipped when no manager exists or when the
         * body throws.
         */
        fun reportErrorAdvice(self: BaseActivityClearCartObserver, mcDException: McDException, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.reportError(mcDException, joinPoint)
            val manager = McDTelemetryManager.gtManager
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * The whole clear-and-refresh sequence runs before the join point is reported.
         */
        fun clearCartAndRefreshAdvice(self: BaseActivityClearCartObserver, response: Boolean, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            self.clearCartAndRefresh(response, joinPoint)
            val manager = McDTelemetryManager.gtManager
            if (manager != null) {
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            return null
        }

        init {
            preClinit()
        }
    }

    override fun onError(mcDException: McDException) {
        val point = Factory.makeJP(errorPart, this, this, mcDException)
        reportErrorAdvice(this, mcDException, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun reportError(mcDException: McDException, joinPoint: JoinPoint) {
        // Recorded with no additional context; nothing is cleared on failure.
        PerfAnalyticsInteractor.getInstance().recordError(mcDException, null)
    }

    override fun onResponse(response: Boolean) {
        val point = Factory.makeJP(responsePart, this, this, response)
        clearCartAndRefreshAdvice(this, response, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * The Boolean response is not inspected: true and false both clear the cart.
     */
    fun clearCartAndRefresh(response: Boolean, joinPoint: JoinPoint) {
        // Order matters. The caches and the CartViewModel state are cleared first, so the refresh
        // at the end draws the emptied cart and not stale data.
        DataSourceHelper.getOrderModuleInteractor().clearCacheData()
        CartViewModel.getInstance().resetCheckedOutCart()
        // The cart info is set to null, not to an empty object, so readers of cartInfo must handle
        // null afterwards.
        CartViewModel.getInstance().cartInfo = null
        BaseActivity.refreshCartUi(this.activity)
    }
}
