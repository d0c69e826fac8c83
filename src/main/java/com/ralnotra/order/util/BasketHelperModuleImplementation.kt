package com.ralnotra.order.util

import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo
import com.ralnotra.mcdcoreapp.helper.interfaces.BasketHelperModuleInteractor
import com.ralnotra.mcdcoreapp.common.model.DeliveryDetailFulfillmentDataModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * The basket (bag) of the ordering SDK for the other modules.
 */
class BasketHelperModuleImplementation : BasketHelperModuleInteractor {

    override fun getCart(): Single<Cart> = OrderingManager.getInstance().cart

    override fun getCartInfo(): Single<CartInfo> = OrderingManager.getInstance().cartInfo

    /**
     * Removes the offers and rewards from the basket (a guest who opted out of the loyalty
     * programme can't redeem them).
     */
    override fun deleteCartOffersAndRewards() {
        val offers = OrderHelper.getCurrentCart()?.cartOffers ?: return
        for (offer in offers) {
            if (offer == null) continue
            OrderingManager.getInstance().removeOffer(offer)
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { })
        }
    }

    /**
     * True when the basket holds a product that can't be ordered (an error of the cart info).
     */
    override fun hasInvalidProduct(cartInfo: CartInfo?): Boolean = cartInfo != null && cartInfo.hasInvalidProduct()

    /**
     * The delivery estimate can be shown only when it was returned with its ETA.
     */
    override fun validateOneAppEtaFeeDataModel(model: DeliveryDetailFulfillmentDataModel?): Boolean =
        model != null && !model.estimateId.isNullOrEmpty() && model.deliveryEta != null
}
