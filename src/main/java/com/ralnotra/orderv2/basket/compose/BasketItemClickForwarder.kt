/*
 * Wraps an item click callback in a function object that passes each clicked basket item straight
 * through to it.
 */
package com.ralnotra.orderv2.basket.compose

import com.ralnotra.domain.basket.BasketItem

class BasketItemClickForwarder(private val onItemClick: (basketItem: BasketItem) -> Unit) : (BasketItem) -> Unit {

    override fun invoke(it: BasketItem) {
        onItemClick(it)
    }
}
