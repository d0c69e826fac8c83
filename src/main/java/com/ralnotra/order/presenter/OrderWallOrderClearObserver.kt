/*
 * Handles the result of clearing an order. A true response clears the order module's cache and the
 * basket, a false response does nothing, and an error is only recorded.
 */
package com.ralnotra.order.presenter

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

internal class OrderWallOrderClearObserver(private val presenter: OrderWallPresenterImpl) :
    McDObserver<Boolean>() {
    override fun onError(ex: McDException) {
        PerfAnalyticsInteractor.getInstance().recordException(ex, "")
    }

    override fun onResponse(isSuccess: Boolean) {
        if (isSuccess) {
            // The cache is cleared before the basket, and neither step runs unless the response is
            // true.
            DataSourceHelper.getOrderModuleInteractor().clearCacheData(false)
            DataSourceHelper.getOrderingManagerHelper().clearBasket()
        }
    }
}
