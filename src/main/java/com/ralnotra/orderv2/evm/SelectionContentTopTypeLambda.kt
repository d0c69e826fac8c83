/*
 * Reports null as the content type for every item, though list[i] still throws for an out-of-range
 * index.
 */
package com.ralnotra.orderv2.evm

class SelectionContentTopTypeLambda(private val list: List<Any?>) : (Int) -> Any? {
    fun contentType(i: Int): Any? {
        list[i]
        return null
    }

    override fun invoke(i: Int): Any? = contentType(i)
}
