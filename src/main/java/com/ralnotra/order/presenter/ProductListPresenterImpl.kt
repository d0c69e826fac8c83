package com.ralnotra.order.presenter

import com.ralnotra.androidsdk.offer.OfferManager
import com.ralnotra.androidsdk.offer.network.model.AdvertisableProduct
import com.ralnotra.androidsdk.offer.network.model.AdvertisablePromotion
import com.ralnotra.order.datasource.OrderDataSourceConnector
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Loads the products that the promotions of the current basket advertise: the advertisable
 * promotions of each basket promotion are fetched in turn and their products handed on as one list
 * (empty when the basket holds no promotion).
 */
class ProductListPresenterImpl {

    fun getAdvertisableProducts(): Observable<List<AdvertisableProduct>> {
        return OrderDataSourceConnector().getCurrentCart()
            .flatMapObservable { cart -> Observable.fromIterable(cart.cartPromotions ?: emptyList()) }
            .concatMapSingle { promotion -> OfferManager.getInstance().fetchAdvertisablePromotions(promotion.promotionId) }
            .concatMapIterable { promotions: List<AdvertisablePromotion> -> promotions }
            .concatMapIterable { promotion -> promotion.products ?: emptyList<AdvertisableProduct>() }
            .toList()
            .toObservable()
            .subscribeOn(Schedulers.io())
    }
}
