/*
 * Holds one chosen option of a basket item, with its amounts, energy and nested customizations.
 */
package com.ralnotra.domain.basket

data class Choice(
    var id: Long = 0,
    var choiceTitle: String = "",
    var choiceImage: String = "",
    var quantity: Int = 0,
    var originalAmount: Int = 0,
    var finalAmount: Int = 0,
    var totalEnergy: Int = 0,
    var customizations: List<Customization> = emptyList(),
    var displayText: String = "",
    var error: BasketItemError? = null,
) {

    /**
     * Also true when any nested customization reports an error.
     */
    fun hasError(): Boolean = error in outageErrors || customizations.any { it.hasError() }
}
