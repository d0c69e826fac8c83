/*
 * Does housekeeping on the home dashboard after an order lookup. When the returned order counts as
 * an expired ROA order, it records breadcrumbs and removes a cached completion flag; otherwise a
 * response changes nothing. Errors are logged and reported to performance analytics with an empty
 * string, and the presenter is never called.
 */
package com.ralnotra.homedashboard.presenter

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.ROAUtils
import com.ralnotra.mcdcoreapp.common.util.RoaConfigHelper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

internal class ClearExpiredOrderObserver(private val presenter: HomeDashboardPresenterImpl): McDObserver<Order>() {

//sonarignore-start
    @MobilePerformanceMonitoring
    override fun onError(ex: McDException) {
        McDLog.d(ex)
        PerfAnalyticsInteractor.getInstance().recordError(ex, "")
    }

    @MobilePerformanceMonitoring
    override fun onResponse(response: Order?) {
        //in case recent order was expired, record breadcrumbs with its details
        if (RoaConfigHelper.isROAOrderExpired(response)) {
            // The breadcrumb with the order's details is recorded before the timer-expiry
            // breadcrumb, so the two appear in that order.
            ROAUtils.recordBreadcrumbWhenRoaRecentOrderFoundInDB(response)
            AppCoreUtils.recordBreadcrumbWhenRoaOrderTimerExpired()
            // Dropping IS_ROA_LOGS_ORDER_COMPLETED clears the stored completion marker once the
            // order has expired.
            DataSourceHelper.getLocalCacheManagerDataSource().remove("IS_ROA_LOGS_ORDER_COMPLETED")
        }
    }
//sonarignore-end
}
