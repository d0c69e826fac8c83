/*
 * Maps a list index to a content type by passing the item at that index to the selector.
 */
package com.ralnotra.orderv2.basket.compose

import com.ralnotra.domain.basket.BasketItem

/**
 * Content type for basket content items.
 */
internal class BasketContentItemContentType(
    private val contentTypeSelector: (BasketItem) -> Any?,
    private val items: List<BasketItem>
) : (Int) -> Any? {
    /**
     * An index outside the items' bounds throws IndexOutOfBoundsException, and the selector may
     * return null.
     */
    fun contentTypeAt(index: Int): Any? = contentTypeSelector(items[index])

    override fun invoke(index: Int): Any? {
        return contentTypeAt(index)
    }
}
