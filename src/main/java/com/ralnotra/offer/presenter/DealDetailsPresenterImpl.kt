package com.ralnotra.offer.presenter

import android.app.Application
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.offer.viewmodel.DealDetailViewModel

/**
 * The deal detail screen's redemption at the restaurant: the deal is redeemed through the loyalty
 * module and its code (QrCodeListener) goes to the view model's QR code data, which the screen
 * opens as the redeem modal.
 */
class DealDetailsPresenterImpl(private val viewModel: DealDetailViewModel) {

    /** Asks for the deal's redemption code; the loader shows until the answer is in. */
    fun redeemAtRestaurant(deal: Deal) {
        viewModel.getLoaderLiveData().value = true
        DataSourceHelper.getDealLoyaltyModuleInteractor().fetchRedeemDealLoyaltyData(QrCodeListener(this, deal), deal)
    }

    companion object {
        @JvmStatic
        fun viewModel(presenter: DealDetailsPresenterImpl): DealDetailViewModel = presenter.viewModel

        @JvmStatic
        fun bridgeGetStringMessage(presenter: DealDetailsPresenterImpl, resId: Int): String =
            presenter.viewModel.getApplication<Application>().getString(resId)
    }
}
