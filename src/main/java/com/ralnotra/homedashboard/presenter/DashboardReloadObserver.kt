/*
 * Chains a dashboard reload into pending-order processing. Any response, whatever its value, makes
 * the presenter run its pending-order step. An error is only recorded to performance analytics,
 * which ends the chain there.
 */
package com.ralnotra.homedashboard.presenter

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

internal class DashboardReloadObserver(private val presenter : HomeDashboardPresenterImpl, private val successObserver : McDObserver<*>?,
                                       private val errorObserver : McDObserver<*>?) : McDObserver<Any>() {


    @MobilePerformanceMonitoring
    override fun onError(ex: McDException) {
        PerfAnalyticsInteractor.getInstance().recordError(ex, null)
    }

    @MobilePerformanceMonitoring
    override fun onResponse(response: Any?) {
        // Both observers given at construction are forwarded unchanged, and either may be null.
        presenter.runProcessPendingOrderInfo(successObserver, errorObserver)
    }
}
