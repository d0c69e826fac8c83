/*
 * Stores the cart info result for the home dashboard presenter. A response replaces the cart info
 * on the shared CartViewModel singleton, while an error is logged and clears the presenter's order
 * live data.
 */
package com.ralnotra.homedashboard.presenter

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.mcdcoreapp.common.model.CartViewModel

internal class CartInfoObserver(private val presenter: HomeDashboardPresenterImpl) : McDObserver<CartInfo>() {


    @MobilePerformanceMonitoring
    override fun onError(ex: McDException) {
        McDLog.d(ex)
        presenter.getViewModel().getOrderLiveData().value = null
    }

    @MobilePerformanceMonitoring
    override fun onResponse(response: CartInfo) {
        // On success the presenter and its view model are left untouched.
        CartViewModel.getInstance().cartInfo = response
    }
}
