/*
 * Receives one LightProduct from an Rx Single and passes it to the reward detail view model,
 * together with a currency locale for the offer. A failure is only reported to performance
 * analytics.
 */
package com.ralnotra.loyalty.dashboard.viewmodel

import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.multiplatform.models.LightProduct
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

internal class ProductPriceObserver(
    private val viewModel: LoyaltyRewardDetailViewModel,
    private val offerId: Long,
    private val domain: ChannelMenuDomain
) : SingleObserver<LightProduct> {

    override fun onSubscribe(d: Disposable) {
        // don't have disposable for now.
    }

    override fun onSuccess(product: LightProduct) {
        viewModel.handleRewardPriceCalorieResponse(
            product,
            viewModel.productHelper.getCurrencyLocale(offerId, domain)
        )
    }

    override fun onError(throwable: Throwable) {
        // The throwable is wrapped in a new Exception and sent with an empty attribute map; the
        // view model is not notified.
        PerfAnalyticsInteractor.getInstance().recordException(Exception(throwable), hashMapOf())
    }
}
