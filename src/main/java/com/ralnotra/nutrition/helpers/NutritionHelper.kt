package com.ralnotra.nutrition.helpers

import com.ralnotra.androidsdk.nutrition.network.model.Nutrient
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager

/**
 * The nutrition details' helper: the market's nutrition settings (user_interface.nutrition) on top
 * of those that every nutrition screen reads.
 */
class NutritionHelper : BaseNutritionHelper() {

    /**
     * The nutrients in the order the table shows them: the highlighted ones first, then the rest.
     */
    fun sortNutrients(nutrients: List<Nutrient>): List<Nutrient> =
        getHighlightedNutrients(nutrients) + getDefaultExtendedNutrients(nutrients)

    fun isIngredientAllergenEnabled(): Boolean = isEnabled("ingredientAllergenEnabled")

    fun isIngredientsFormatEnabled(): Boolean = isEnabled("ingredientsFormatEnabled")

    fun isAllergensFormatEnabled(): Boolean = isEnabled("allergensFormatEnabled")

    /**
     * The additional ingredient as it follows an ingredient statement; none gives an empty text.
     */
    fun getAdditionalIngredientName(additionalIngredient: String?): String =
        if (additionalIngredient.isNullOrEmpty()) "" else getAdditionalIngredientText(additionalIngredient).trim()

    private fun isEnabled(key: String): Boolean =
        AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.nutrition.$key")
}
