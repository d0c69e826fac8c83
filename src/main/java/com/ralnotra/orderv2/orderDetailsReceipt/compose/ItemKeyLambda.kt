package com.ralnotra.orderv2.orderDetailsReceipt.compose

// Maps a list index to the key of the item at that position
class ItemKeyLambda<T>(
    private val keySelector: (T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    /**
     * The index must be below items.size; any other index throws IndexOutOfBoundsException.
     */
    fun keyAt(index: Int): Any {
        return keySelector(items[index])
    }

    override fun invoke(index: Int): Any {
        return keyAt(index)
    }
}
