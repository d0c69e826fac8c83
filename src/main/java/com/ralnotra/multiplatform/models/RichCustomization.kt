/*
 * Serializable customization that converts, for a chosen option index, into a customization
 * LightProduct priced from that option.
 */
package com.ralnotra.multiplatform.models

import kotlinx.serialization.Serializable

@Serializable
data class RichCustomization(
    val id: Long,
    val name: RichLocalization,
    val type: Type,
    val default: Int = 0,
    val options: List<PriceEnergyPair> = emptyList(),
    val unitEnergy: Int = 0
) {
    /**
     * An out-of-range option gives a null price and energy through getOrNull, yet the index is
     * still kept in CustomizationAmount.
     */
    fun toLightProduct(option: Int = default) =
        LightProduct(
            id, name, LightProductType.CUSTOMIZATION,
            (options.getOrNull(option)?.price),
            (options.getOrNull(option)?.energy),
            unitEnergy,
            amount = LightProductModifier.CustomizationAmount(option)
        )
}
