/*
 * Receives the result of an apply-offer call: a returned CartOffer is passed to the presenter
 * through its static bridge, and an error is only logged.
 */
package com.ralnotra.offer.presenter

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer

internal class ApplyOfferObserver(val presenter: DealDetailsPresenterImpl) : McDObserver<CartOffer>() {
    override fun onResponse(response: CartOffer) {
        DealDetailsPresenterImpl.bridgeAddOfferToCart(presenter, response)
    }

    override fun onError(error: McDException) {
        McDLog.d(error)
    }
}
