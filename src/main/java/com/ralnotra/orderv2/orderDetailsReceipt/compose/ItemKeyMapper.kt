/*
 * Turns a basket-item key selector into an index-to-key function; an index outside the list throws
 * from the lookup.
 */
package com.ralnotra.orderv2.orderDetailsReceipt.compose

import com.ralnotra.domain.basket.BasketItem

private class ItemKeyMapper(private val keySelector: (BasketItem) -> Any, private val items: List<BasketItem>): (Int) -> Any {
    fun getItem(index: Int): Any {
        return keySelector((items[index]))
    }

    override fun invoke(index: Int): Any {
        return getItem(index)
    }
}
