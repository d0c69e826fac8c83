package com.ralnotra.orderv2.order.model.network.cartResult

/**
 * Every field defaults to null, so callers must null-check each one before use.
 */
data class CartValidationResultItemError(
    var itemIndex : Int? = null,
    var issue: CartResult? = null,
    var reason: String? = null,
    var customizationErrors: ArrayList<CartValidationError>? = null,
    var choiceErrors: ArrayList<CartValidationError>? = null
)
