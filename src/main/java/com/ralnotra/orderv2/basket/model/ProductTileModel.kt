package com.ralnotra.orderv2.basket.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A bag item handed to the product details screen when it opens in edit mode ("product_tile"):
 * the customizations saved with the item, which the screen restores.
 */
@Parcelize
data class ProductTileModel(
    val customizationLabel: List<CustomizationLabel>? = null
) : Parcelable {

    /** One saved customization: its id, its default option and the option chosen for the item. */
    @Parcelize
    data class CustomizationLabel(
        val id: Int,
        val defaultOption: Int,
        val selectedOption: Int
    ) : Parcelable
}
