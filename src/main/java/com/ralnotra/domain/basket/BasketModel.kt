/*
 * Holds the basket as a whole (its items, energy total and overlay flag) with value equality, plus
 * the list of errors that mark an item as unavailable.
 */
package com.ralnotra.domain.basket

/**
 * Read by BasketItem.isUnavailable; adding an entry here makes every item carrying that error
 * count as unavailable.
 */
val outageErrors: List<BasketItemError> = listOf(
        BasketItemError.OUTAGE,
        BasketItemError.PRODUCT_OUTAGE,
        BasketItemError.PRODUCT_NOT_AVAILABLE
)

class BasketModel(
        val basketItems: List<BasketItem> = emptyList(),
        val totalEnergy: Int = 0,
        val isOverlayEnabled: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasketModel) return false

        // List comparison checks BasketItem.equals element by element in order, so the same items
        // in a different order make the models unequal.
        if (basketItems != other.basketItems) return false
        if (totalEnergy != other.totalEnergy) return false
        if (isOverlayEnabled != other.isOverlayEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = basketItems.hashCode()
        result = 31 * result + totalEnergy.hashCode()
        result = 31 * result + (if (isOverlayEnabled) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "BasketModel(basketItems=$basketItems, totalEnergy=$totalEnergy, isOverlayEnabled=$isOverlayEnabled)"
    }
}
