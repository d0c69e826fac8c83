/*
 * Routes the loaded order and its order info, which arrive as a pair, into one of three paths on
 * the home dashboard presenter. An order with no base cart, when both ROA completion settings are
 * on, goes to the completed-order check. An expired ROA order is cancelled, the caches are cleared
 * and the dashboard is refreshed. Any other order is published to the view model, and then cart
 * info is loaded. Errors clear the order live data and are reported to analytics.
 */
package com.ralnotra.homedashboard.presenter

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo
import com.ralnotra.homedashboard.util.HomeDashboardHelper
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.ROAUtils
import com.ralnotra.mcdcoreapp.common.util.RoaConfigHelper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import java.util.HashMap

internal class OrderResponseObserver(private val presenter: HomeDashboardPresenterImpl) : McDObserver<androidx.core.util.Pair<Order, OrderInfo>>() {

    @MobilePerformanceMonitoring
    override fun onError(ex: McDException) {
        presenter.getViewModel().getOrderLiveData().value = null
        PerfAnalyticsInteractor.getInstance().recordError(ex, "")
    }

    @MobilePerformanceMonitoring
    override fun onResponse(response: androidx.core.util.Pair<Order, OrderInfo>) {
        // Both config flags must be true; if either is off, an order without a base cart falls
        // through to the expiry and result-code checks below.
        if (response.first.baseCart == null && AppCoreUtils.getROAOrderCompletionConfirmationFlow()
            && AppCoreUtils.getRoaLogsOrderCompletion()) {
            presenter.runCheckForCompletedRoaOrder()
        } else if (RoaConfigHelper.isROAOrderExpired(response.first)) {
            // The order is cancelled and the order cache cleared before the UI is told it expired
            // and the home sections are fetched again.
            ROAUtils.cancelOrder(true, true)
            DataSourceHelper.getOrderModuleInteractor().clearCacheData()
            presenter.getViewModel().getOrderExpiredLiveData().postValue(true)
            presenter.fetchHomeSections()
            presenter.getViewModel().getRefreshLiveData().postValue(true)
        } else {
            // A result code that the payment module counts as failed hides the order from the
            // dashboard and sends the 3DSVerificationHomeCheckinExpired event carrying that code.
            if (DataSourceHelper.getPaymentModuleInteractor().isFailedResultCode(response.first.resultCode)) {
                val analyticsContextData = HashMap<String, Any>()
                analyticsContextData["3DS result code"] = response.first.resultCode
                PerfAnalyticsInteractor.getInstance().trackEvent("3DSVerificationHomeCheckinExpired",
                    analyticsContextData, true)
                presenter.getViewModel().getOrderLiveData().value = null
            } else {
                // HAS_BAG_PRODUCT is reset to false for every order that is not failed, whether it
                // is pending or not.
                DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("HAS_BAG_PRODUCT",
                    false)
                if (HomeDashboardHelper.isPendingOrder(response.first)) {
                    CartViewModel.getInstance().checkedOutOrder = response.first
                    CartViewModel.getInstance().orderInfo = response.second
                    presenter.getViewModel().getOrderInfoLiveData().value = response.second
                    // The check-in code is cached only when the order has a base cart.
                    if (response.first != null && response.first.baseCart != null) {
                        DataSourceHelper.getLocalCacheManagerDataSource().putString(
                            "CHECK_IN_CODE",
                            response.first.baseCart.getCheckInCode())
                    }
                }
                // This uses setValue rather than postValue, so it must run on the main thread. The
                // order info live data is set earlier, so it is already in place when the order
                // update arrives.
                presenter.getViewModel().getOrderLiveData().value = response.first
            }
            // Cart info loads after both result-code branches, but not after the completed-order
            // check or the expired path.
            presenter.runLoadCartInfo()
        }
    }
}
