/*
 * Keeps LightProduct entries in order and converts them to cart items.
 */
package com.ralnotra.multiplatform.models

open class LightProductBag {
    private val bag = mutableListOf<LightProduct>()
    /**
     * Returns the backing list itself, not a copy.
     */
    val currentBag get() = bag

    fun clearBag() {
        bag.clear()
    }

    fun toCartItems(): List<CartItem> {
        return bag.map { it.toCartItem(true) }
    }
}
