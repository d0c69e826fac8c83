package com.ralnotra.orderv2.orderDetailsReceipt.compose

// Maps a list index to the content type of the item at that position
class ItemContentTypeLambda<T>(
    private val contentSelector: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    /**
     * The index must be below items.size; items whose selector returns null all share one type.
     */
    fun contentTypeAt(index: Int): Any? {
        return contentSelector(items[index])
    }

    override fun invoke(index: Int): Any? {
        return contentTypeAt(index)
    }
}
