package com.ralnotra.nutrition.helpers

import android.text.SpannableStringBuilder
import com.ralnotra.androidsdk.nutrition.network.model.Ingredient
import com.ralnotra.androidsdk.nutrition.network.model.NutritionItem
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.HTMLFormatter

/**
 * Text of the nutrition screens' ingredient and allergen sections.
 */
object NutritionUtils {

    /**
     * The ingredient statement (HTML) as styled text, without the text the market removes from it.
     */
    @JvmStatic
    fun formatIngredientStatement(statement: String?, textToRemove: String?): SpannableStringBuilder {
        val text = SpannableStringBuilder(AppCoreUtilsExtended.fromHtml(statement ?: ""))
        if (!textToRemove.isNullOrEmpty()) {
            var start = text.indexOf(textToRemove)
            while (start >= 0) {
                text.delete(start, start + textToRemove.length)
                start = text.indexOf(textToRemove, start)
            }
        }
        return text
    }

    /**
     * The "contains" allergen section: the prefix, then the allergens (HTML) as styled text.
     */
    @JvmStatic
    fun formatAllergens(prefix: String?, allergens: CharSequence, formatter: HTMLFormatter): SpannableStringBuilder =
        withPrefix(prefix, allergens, formatter)

    /**
     * The "may contain" allergen section: the prefix, then the allergens (HTML) as styled text.
     */
    @JvmStatic
    fun formatAdditionalAllergens(prefix: String?, allergens: CharSequence, formatter: HTMLFormatter): SpannableStringBuilder =
        withPrefix(prefix, allergens, formatter)

    /**
     * A product sent without ingredients gets one, named after the product, from the product's own
     * allergens and additional ingredient, when it has any of them.
     */
    @JvmStatic
    fun handleEmptyIngredients(item: NutritionItem) {
        if (item.itemAllergen.isNullOrEmpty() && item.itemAdditionalAllergen.isNullOrEmpty()
            && item.itemAdditionalIngredient.isNullOrEmpty()) {
            return
        }
        val ingredient = Ingredient()
        ingredient.name = item.name
        ingredient.allergen = item.itemAllergen
        ingredient.additionalAllergen = item.itemAdditionalAllergen
        ingredient.additionalIngredient = item.itemAdditionalIngredient
        item.ingredients.add(ingredient)
    }

    private fun withPrefix(prefix: String?, allergens: CharSequence, formatter: HTMLFormatter): SpannableStringBuilder {
        val styled = formatter.fromHtml(allergens.toString())
        if (styled.isEmpty()) {
            return SpannableStringBuilder()
        }
        return SpannableStringBuilder(prefix ?: "").append(styled)
    }
}
