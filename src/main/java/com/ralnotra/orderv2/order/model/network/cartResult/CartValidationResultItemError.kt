/*
 * Describes a validation failure for one cart item, with separate lists for customization errors
 * and choice errors.
 */
package com.ralnotra.orderv2.order.model.network.cartResult

import com.ralnotra.androidsdk.channelmenu.network.model.cartresult.CartResult
import com.ralnotra.androidsdk.channelmenu.network.model.cartresult.CartValidationError

/**
 * All fields are mutable and default to null, so any of them may be absent.
 */
data class CartValidationResultItemError(
    var itemIndex : Int? = null,
    var issue: CartResult? = null,
    var reason: String? = null,
    var customizationErrors: ArrayList<CartValidationError>? = null,
    var choiceErrors: ArrayList<CartValidationError>? = null
)
