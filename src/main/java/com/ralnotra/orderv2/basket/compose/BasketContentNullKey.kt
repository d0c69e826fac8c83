/*
 * Provides a shared key function that maps every input, null or not, to null.
 */
package com.ralnotra.orderv2.basket.compose

object BasketContentNullKey: (Any?) -> Any? {
    override fun invoke(it: Any?) = null
}
