package com.ralnotra.orderv2.evm

/**
 * An out-of-range index still throws IndexOutOfBoundsException before null is returned.
 */
class ItemsIndexedContentTypeSecond(val items: List<Any?>) : (Int) -> Any? {

    fun getContentType(index: Int): Any? {
        // The item is only looked up; the default content type is null
        items[index]
        return null
    }

    override fun invoke(index: Int): Any? {
        return getContentType(index)
    }
}
