/*
 * Delivers the result of a recent-orders request to its presenter. Each callback wraps its
 * argument in a join point built from a static part that the companion's init block prepares. It
 * then calls an around method that runs the matching handler and afterwards reports to the global
 * telemetry manager when one exists. On success the presenter processes the orders according to
 * the refresh flag and shows the result, and breadcrumbs are reported. Errors go straight to the
 * presenter.
 */
package com.ralnotra.order.presenter

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.RecentOrder
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.orderaop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Both values are fixed at construction, so each request that needs a different refresh flag needs
 * its own observer.
 */
internal class RecentOrderListObserver(@JvmField val presenter: RecentOrderListPresenter, @JvmField val refresh: Boolean) : McDObserver<List<RecentOrder>>() {
    override fun onResponse(response: List<RecentOrder>) {
        // The join point holds this observer as this and target and the order list as its
        // argument.
        val point = Factory.makeJP(responseJoinPoint, this, this, response)
        aroundResponse(this, response, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onError(ex: McDException) {
        val point = Factory.makeJP(errorJoinPoint, this, this, ex)
        aroundError(this, ex, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        /**
         * Assigned only by preClinit from the companion's init block, which runs before any
         * callback reads them.
         */
        lateinit var responseJoinPoint: JoinPoint.StaticPart
        lateinit var errorJoinPoint: JoinPoint.StaticPart

        init {
            preClinit()
        }

        @JvmStatic
        fun handleResponse(observer: RecentOrderListObserver, response: List<RecentOrder>, joinPoint: JoinPoint) {
            val presenter = observer.presenter
            // processRecentOrders receives the refresh flag with the raw list, and only its result
            // is shown, so any filtering or merging happens there.
            presenter.showRecentOrders(presenter.processRecentOrders(observer.refresh, response))
            // Breadcrumbs take the raw response, not the processed list, and run after the
            // presenter has shown it.
            BreadcrumbUtils.reportRecentOrders(response, null)
        }

        @JvmStatic
        fun handleError(observer: RecentOrderListObserver, ex: McDException, joinPoint: JoinPoint) {
            // All error handling, including any view updates, is left to the presenter.
            observer.presenter.handleRecentOrdersError(ex)
        }

        @JvmStatic
        fun aroundError(observer: RecentOrderListObserver, ex: McDException, joinPoint: JoinPoint, aspectInstance: AspectLogging, pjp: ProceedingJoinPoint): Any? {
            // Telemetry follows the handler, so an exception from handleError skips it.
            handleError(observer, ex, pjp)
            val glogger: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // Timings are reported as zero and the result as null; no call is made when
            // getGtManager returns null.
            glogger?.logExecution(pjp, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun aroundResponse(observer: RecentOrderListObserver, response: List<RecentOrder>, joinPoint: JoinPoint, aspectInstance: AspectLogging, pjp: ProceedingJoinPoint): Any? {
            handleResponse(observer, response, pjp)
            val glogger: GTManager? = McDTelemetryManager.Companion.getGtManager()
            glogger?.logExecution(pjp, 0L, 0L, null)
            return null
        }

        // Builds the static join points used when weaving onResponse and onError
        @JvmStatic
        fun preClinit() {
            val factory = Factory("RecentOrderListPresenter.java", RecentOrderListObserver::class.java)
            responseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.order.presenter.RecentOrderListPresenter\$1", "java.util.List", "response", "", "void"), 47)
            errorJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.order.presenter.RecentOrderListPresenter\$1", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 53)
        }
    }
}
