/*
 * Holds one basket item with its amounts, energy, selected choices, customizations and optional
 * error details.
 */
package com.ralnotra.domain.basket

/**
 * All fields are defaulted vars, so an instance can start empty and be filled in later;
 * currencyType starts as a dollar sign.
 */
data class IntermediateBasketItem(
    var id: Long = 0,
    var itemTitle: String = "",
    var itemImage: String = "",
    var originalAmount: Int = 0,
    var finalAmount: Int = 0,
    var quantity: Int = 0,
    var totalEnergy: Int = 0,
    var currencyType: String = "$",
    var source: String = "",
    var baseAmount: Int = 0,
    var net: Int = 0,
    var gross: Int = 0,
    var choices: List<Choice> = emptyList(),
    var customizations: List<Customization> = emptyList(),
    var calorieDisplayText: String = "",
    var error: BasketItemError? = null,
    var errorMessage: String? = null,
    var uniqueItemID: String? = null
)
