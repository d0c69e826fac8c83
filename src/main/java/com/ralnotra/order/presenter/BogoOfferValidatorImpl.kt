package com.ralnotra.order.presenter

import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.ProductSet
import com.ralnotra.mcdcoreapp.common.model.DealProductSet

/**
 * Tells whether an offer is a "buy one, get one": at least two of its sets, each holding the same
 * products.
 */
class BogoOfferValidatorImpl {

    fun isBOGODeal(deals: List<*>?): Boolean =
        isBogo(deals.orEmpty().filterIsInstance<DealProductSet>().map { it.products.orEmpty().toSet() })

    fun isBogoOffer(offers: List<*>?): Boolean =
        isBogo(offers.orEmpty().filterIsInstance<OrderOfferProduct>().map { it.validProducts.orEmpty().toSet() })

    fun isBogoOffers(productSets: List<*>?): Boolean =
        isBogo(productSets.orEmpty().filterIsInstance<ProductSet>().map { set -> set.products.orEmpty().map { it.productCode }.toSet() })

    private fun isBogo(sets: List<Set<Any?>>): Boolean =
        sets.size >= 2 && sets.first().isNotEmpty() && sets.all { it == sets.first() }
}
