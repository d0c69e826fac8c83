/*
 * Holds a selected product with its display flags and fee texts, and exposes it as an
 * AdjustablePrice: the product is the light form and the sort order is the choice group's default
 * index.
 */
package com.ralnotra.orderv2.evm.models

import com.ralnotra.domain.price.AdjustablePrice
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.multiplatform.models.RichChoiceGroup
import com.ralnotra.multiplatform.models.RichProduct

/**
 * When no lightProduct is passed, it is converted from richProduct once, at construction.
 */
data class SelectedProductItem constructor(
        val richProduct: RichProduct,
        val showChangeButton: Boolean = false,
        val quantity: Int? = null,
        val sugarTax: String? = null,
        val choiceGroupIndex: Int? = null,
        val bottleFee: String? = null,
        override val choiceGroup: RichChoiceGroup? = null,
        val lightProduct: LightProduct = richProduct.toLightProduct(),
        val choiceGroupProductDefaultIndex: Int? = null,
        val isKetchup: Boolean = false
) : AdjustablePrice {
    override val product: LightProduct get() = lightProduct
    override val sortOrder: Int? get() = choiceGroupProductDefaultIndex
}
