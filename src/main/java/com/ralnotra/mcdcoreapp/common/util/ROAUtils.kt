package com.ralnotra.mcdcoreapp.common.util

import androidx.collection.ArrayMap
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

/**
 * Ready-on-arrival orders that the app finds stored when it starts or resumes: breadcrumbs of what
 * was found, for performance analytics.
 */
object ROAUtils {

    /** A checked-out ready-on-arrival order was found in the local storage. */
    @JvmStatic
    fun recordBreadcrumbWhenRoaOrderInProgressFoundInDB() {
        val data = ArrayMap<String, Any?>()
        data["expiresAt"] = DataSourceHelper.getLocalCacheManagerDataSource().getLong("ROA_CHECKEDOUT_ORDER_EXPIRATION", -1L)
        PerfAnalyticsInteractor.getInstance().logBreadcrumb("roaOrderInProgressFoundInDB", data)
    }

    /** A recent ready-on-arrival order (already expired) was found in the local storage. */
    @JvmStatic
    fun recordBreadcrumbWhenRoaRecentOrderFoundInDB(order: Order?) {
        val data = ArrayMap<String, Any?>()
        data["orderNumber"] = order?.orderNumber
        data["status"] = order?.status
        PerfAnalyticsInteractor.getInstance().logBreadcrumb("roaRecentOrderFoundInDB", data)
    }
}
