package com.ralnotra.mcdcoreapp.common.util

import android.content.Intent
import androidx.collection.ArrayMap
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

/**
 * Ready-on-arrival orders that the app finds stored when it starts or resumes: breadcrumbs of what
 * was found, for performance analytics; the cancelling of such an order once it has expired.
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

    /**
     * Cancels the checked-out ready-on-arrival order. Once cancelled, clearOrder drops the stored
     * order (the checked-out order and its expiry) and launchHome opens the home screen.
     */
    @JvmStatic
    fun cancelOrder(clearOrder: Boolean, launchHome: Boolean) {
        DataSourceHelper.getOrderModuleInteractor().cancelOrder(object : McDObserver<Boolean>() {
            override fun onResponse(response: Boolean) {
                if (clearOrder) {
                    CartViewModel.getInstance().checkedOutOrder = null
                    DataSourceHelper.getLocalCacheManagerDataSource().remove("ROA_CHECKEDOUT_ORDER_EXPIRATION")
                    DataSourceHelper.getLocalCacheManagerDataSource().remove("ROA_PENDING_ORDER")
                }
                if (launchHome) {
                    launchHomeScreen()
                }
            }

            override fun onError(exception: McDException) {
                PerfAnalyticsInteractor.getInstance().recordError(exception, null)
            }
        })
    }

    /** Opens the home screen on top of a cleared task. */
    @JvmStatic
    fun launchHomeScreen() {
        val context = ApplicationContext.getContext()
        val intent = Intent(context, DataSourceHelper.getActivityFactory().getActivityClass("HOME"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    /** Cancels the checked-out ready-on-arrival order when it has expired, and goes home. */
    @JvmStatic
    fun checkROAOrderExpirationAndOrderStatus() {
        val order = CartViewModel.getInstance().checkedOutOrder
        if (RoaConfigHelper.isROAOrderExpired(order)) {
            recordBreadcrumbWhenRoaOrderInProgressFoundInDB()
            cancelOrder(true, true)
        }
    }
}
