package com.ralnotra.domain.basket

/**
 * Holds the basket items together with their total energy.
 */
data class IntermediateBasketModel(
    val basketItems: List<IntermediateBasketItem> = emptyList(),
    val totalEnergy: Int = 0
)
