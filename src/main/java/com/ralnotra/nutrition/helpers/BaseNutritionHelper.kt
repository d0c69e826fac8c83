package com.ralnotra.nutrition.helpers

import com.ralnotra.androidsdk.nutrition.network.model.Nutrient
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended

/**
 * What the nutrition screens show of a product, as the market configures it under
 * user_interface.nutrition: the allergen sections and their prefixes, the footers, and which
 * nutrients are highlighted (nutrition.highlightedNutrients, in that order) apart from the table.
 */
open class BaseNutritionHelper {

    open fun isAllergenInfoEnabled(): Boolean = isEnabled("allergenInfoEnabled")

    open fun isAllergenContainsPrefixEnabled(): Boolean = isEnabled("allergenContainsPrefixEnabled")

    open fun isAllergenMayContainPrefixEnabled(): Boolean = isEnabled("allergenMayContainPrefixEnabled")

    open fun isFooterEnabled(): Boolean = isEnabled("footerEnabled")

    /**
     * The additional ingredient as it follows a component's ingredient statement.
     */
    open fun getAdditionalIngredientText(additionalIngredient: String): String = " $additionalIngredient"

    /**
     * The nutrients that can be shown: those that have a name.
     */
    open fun getFilteredNutrients(nutrients: List<Nutrient?>?): List<Nutrient>? =
        nutrients?.filterNotNull()?.filter { !it.name.isNullOrEmpty() }

    /**
     * The configured highlighted nutrients found in the list, in the configured order (names
     * compared ignoring case).
     */
    open fun getHighlightedNutrients(nutrients: List<Nutrient>): List<Nutrient> =
        AppCoreUtilsExtended.getHighlightedNutrients().orEmpty().mapNotNull { name ->
            nutrients.firstOrNull { it.name.equals(name, ignoreCase = true) }
        }

    /**
     * The nutrients of the table: all but the highlighted ones, in their order.
     */
    open fun getDefaultExtendedNutrients(nutrients: List<Nutrient>): List<Nutrient> {
        val highlighted = getHighlightedNutrients(nutrients)
        return nutrients.filter { it !in highlighted }
    }

    private fun isEnabled(key: String): Boolean =
        AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.nutrition.$key")

    companion object {
        /**
         * What follows a nutrient's share of the daily intake ("27" gives "27%").
         */
        @JvmStatic
        fun getDailyValueSuffix(): String = "%"

        /**
         * The nutrients of one serving as a line of text ("Energy 540kcal, Fat 28g"); the serving
         * is named by its size, which the nutrients are given for.
         */
        @JvmStatic
        fun getNutrientsText(nutrients: List<Nutrient>, servingSize: String): CharSequence =
            nutrients.filter { !it.name.isNullOrEmpty() && !it.value.isNullOrEmpty() }
                .joinToString(", ") { "${it.name} ${it.value}${it.unit.orEmpty()}" }
    }
}
