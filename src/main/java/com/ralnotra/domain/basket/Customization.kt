/*
 * Holds one customization of a choice or item, with its price, energy change, type and optional
 * error.
 */
package com.ralnotra.domain.basket

data class Customization(
    var id: Long = 0,
    var quantity: Int = 0,
    var finalAmount: Int = 0,
    var changeInEnergy: Int = 0,
    var customizationTitle: String = "",
    var customizationImage: String = "",
    var displayText: String = "",
    var type: String = "",
    var error: BasketItemError? = null,
) {

    /**
     * Only this entry's own error is checked.
     */
    fun hasError(): Boolean = error in outageErrors
}
