/*
 * Links a cart result and a validation error to optional choice and selection indices.
 */
package com.ralnotra.orderv2.order.model.network.cartResult

import com.ralnotra.androidsdk.channelmenu.network.model.cartresult.CartResult

data class CartProductError(
    var choiceIndex: Int? = null,
    var selectionIndex: Int? = null,
    var cause: CartResult? = null,
    var productError: CartValidationResultItemError? = null
)
