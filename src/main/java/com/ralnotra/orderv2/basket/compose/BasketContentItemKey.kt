package com.ralnotra.orderv2.basket.compose

import com.ralnotra.domain.basket.BasketItem

/**
 * Stable item keys for basket content lazy list.
 */
internal class BasketContentItemKey(
    private val keySelector: (BasketItem) -> Any,
    private val items: List<BasketItem>
) : (Int) -> Any {
    /**
     * keySelector must return a distinct, stable key per item; duplicate keys break the lazy list.
     */
    fun keyAt(index: Int): Any = keySelector(items[index])

    override fun invoke(index: Int): Any {
        return keyAt(index)
    }
}
