/*
 * Maps an index to a key by calling keyFunction with that index and its item; both lateinit fields
 * must be set first.
 */
package com.ralnotra.orderv2.evm

class ItemsIndexedKeySecond protected constructor() : (Int) -> Any {
    lateinit var keyFunction: (index: Int, item: Any?) -> Any
    lateinit var items: List<Any?>

    fun getKey(index: Int): Any {
        return keyFunction(index, items[index])
    }

    override fun invoke(index: Int): Any {
        return getKey(index)
    }
}
