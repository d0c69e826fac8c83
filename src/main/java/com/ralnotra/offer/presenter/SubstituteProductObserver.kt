/*
 * Resolves a substitute product for one offer product. On success it records the CartProduct on
 * the OrderOfferProduct and resumes validation with the products and productSetId it was built
 * with. On error it shows an unsupported-deal message, clears the loader and logs the exception.
 */
package com.ralnotra.offer.presenter

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProduct
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.offer.R

internal class SubstituteProductObserver(val presenter: DealDetailsPresenterImpl, val offerProduct: OrderOfferProduct, val products: List<Any>, val productSetId: String) : McDObserver<CartProduct>() {
    override fun onResponse(response: CartProduct) {
        // The response is not passed on, so the substitute reaches validation only through this
        // change to offerProduct.
        offerProduct.substituteProduct = response
        DealDetailsPresenterImpl.bridgeProceedToValidate(presenter, products, productSetId)
    }

    override fun onError(error: McDException) {
        DealDetailsPresenterImpl.viewModel(presenter).getIngredientsTextLiveData().setValue(DealDetailsPresenterImpl.bridgeGetStringMessage(presenter, R.string.unsupported_deal))
        DealDetailsPresenterImpl.viewModel(presenter).getLoaderLiveData().setValue(false)
        PerfAnalyticsInteractor.getInstance().logException(error, "")
    }
}
