/*
 * Turns an (index, element) key function into an index-only one by reading the element from list
 * at that index.
 */
package com.ralnotra.orderv2.evm

class SelectionContentTopItemLambda(
    private val content: (Int, Any?) -> Any,
    private val list: List<Any?>
) : (Int) -> Any {
    fun itemKeyAt(i: Int) : Any = content(i, list[i])

    override fun invoke(i: Int): Any = itemKeyAt(i)
}
