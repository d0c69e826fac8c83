/*
 * Holds one group's adjust expressions and its product prices, matched by position.
 */
package com.ralnotra.domain.price

data class MenuPriceGroup(
    val adjusts: List<String>,
    val prices: List<ProductPrice>
) {
    data class ProductPrice(
        val id: Long? = null,
        val baseProductPrice: Long = 0L,
        val totalProductPrice: Long = 0L,
    )
}
