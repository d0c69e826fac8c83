/*
 * Forwards a basket item click only when the item has no error. Clicks on items with an error are
 * dropped and nothing happens.
 */
package com.ralnotra.orderv2.basket.compose

import com.ralnotra.domain.basket.BasketItem

class BasketItemWithoutOfferForwarder(private val onItemClick: (basketItem: BasketItem) -> Unit) : (BasketItem) -> Unit {

    override fun invoke(it: BasketItem) {
        if (it.error == null) {
            onItemClick(it)
        }
    }
}
