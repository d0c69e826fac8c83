/*
 * Wraps a product's count in a serializable variant chosen from its LightProductType, then reads
 * the count back the same way for every variant through number.
 */
package com.ralnotra.multiplatform.models

import kotlinx.serialization.Serializable

@Serializable
sealed class LightProductModifier {
    @Serializable
    data class CustomizationAmount(
        var option: Int
    ) : LightProductModifier()

    @Serializable
    data class ProductAmount(
        var quantity: Int
    ) : LightProductModifier()
    
    @Serializable
    data class MealAmount(
        var quantity: Int
    ) : LightProductModifier()
    
    /**
     * The when covers all three variants, so adding a variant fails compilation until it is
     * handled here; it also reflects later changes to the mutable field.
     */
    val number: Int
        get() = when (this) {
            is CustomizationAmount -> option
            is ProductAmount -> quantity
            is MealAmount -> quantity
        }

    companion object {
        fun fromLightProductType(
            lightProductType: LightProductType,
            quantity: Int
        ): LightProductModifier {
            return when (lightProductType) {
                LightProductType.MEAL -> MealAmount(quantity = quantity)
                LightProductType.ITEM -> ProductAmount(quantity = quantity)
                // MENU maps to the same ProductAmount variant as ITEM, so the resulting values
                // cannot be told apart afterward.
                LightProductType.MENU -> ProductAmount(quantity = quantity)
                LightProductType.CUSTOMIZATION -> CustomizationAmount(option = quantity)
            }
        }
    }
}
