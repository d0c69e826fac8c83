/*
 * Sends the LightProduct list from an Rx Single to the reward detail view model, along with the
 * DayPart fixed when the observer was built. Only success reaches the view model; subscription and
 * error just write a log line.
 */
package com.ralnotra.loyalty.dashboard.viewmodel

import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.utils.DayPart
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Rx observer for getting product by ids
 */
@SuppressWarnings("UseDataClass")
internal class ProductsByIdsObserver(
    private val viewModel: LoyaltyRewardDetailViewModel,
    private val dayPart: DayPart
) : SingleObserver<List<LightProduct>> {

    override fun onSubscribe(d: Disposable) {
        McDLog.log("GooglePayErrorHandling", "Un-used Method")
    }

    override fun onSuccess(lightProducts: List<LightProduct>) {
        viewModel.productsByIdsSuccessForOrderV2(lightProducts, dayPart)
    }

    override fun onError(e: Throwable) {
        McDLog.log("GooglePayErrorHandling", "Un-used Method")
    }
}
