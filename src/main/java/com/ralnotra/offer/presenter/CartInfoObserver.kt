/*
 * Receives a Boolean and CartInfo pair, stores the CartInfo in the shared CartViewModel singleton
 * and then continues the presenter's flow. Both outcomes first clear the presenter's loader flag.
 */
package com.ralnotra.offer.presenter

import androidx.core.util.Pair
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.util.DYSuggestiveSellHelper

internal class CartInfoObserver(val presenter: DealDetailsPresenterImpl) : McDObserver<Pair<Boolean, CartInfo>>() {
    override fun onResponse(response: Pair<Boolean, CartInfo>) {
        DealDetailsPresenterImpl.viewModel(presenter).getLoaderLiveData().value = false
        // Only the second element of the pair is used; the Boolean is ignored.
        CartViewModel.getInstance().cartInfo = response.second
        // This order puts cartInfo in place before the presenter step and the suggestive-sell
        // fetch run.
        DealDetailsPresenterImpl.bridgeHandleCustomizationOrSlpOffer(presenter, false)
        DYSuggestiveSellHelper.fetchSuggestiveSellProducts()
    }

    override fun onError(error: McDException) {
        DealDetailsPresenterImpl.viewModel(presenter).getLoaderLiveData().value = false
        McDLog.d(error)
    }
}
