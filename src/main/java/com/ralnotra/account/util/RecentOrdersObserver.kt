/*
 * Observes a list of recent orders: failures are logged and tracked with performance analytics,
 * and a successful result only logs how many orders arrived.
 */
package com.ralnotra.account.util

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.RecentOrder
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

class RecentOrdersObserver : McDObserver<List<RecentOrder>>() {
    override fun onError(exception: McDException) {
        McDLog.logException(exception)
        PerfAnalyticsInteractor.getInstance().trackException(exception,"")
    }

    override fun onResponse(recentOrders: List<RecentOrder>) {
        // Only the count is logged, not the orders themselves, so an empty list logs 0.
        McDLog.logValue(recentOrders.size)
    }
}
