package com.ralnotra.nutrition.helpers

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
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
        if (item.ingredients.isNotEmpty() || (item.itemAllergen.isNullOrEmpty() && item.itemAdditionalAllergen.isNullOrEmpty()
            && item.itemAdditionalIngredient.isNullOrEmpty())) {
            return
        }
        val ingredient = Ingredient()
        ingredient.name = item.name
        ingredient.allergen = item.itemAllergen
        ingredient.additionalAllergen = item.itemAdditionalAllergen
        ingredient.additionalIngredient = item.itemAdditionalIngredient
        item.ingredients.add(ingredient)
    }

    /**
     * The text (HTML) as styled text, with each occurrence of the highlighted text in bold.
     */
    @JvmStatic
    fun buildSpannable(text: String?, highlight: String?): SpannableStringBuilder {
        val styled = SpannableStringBuilder(AppCoreUtilsExtended.fromHtml(text ?: ""))
        if (!highlight.isNullOrEmpty()) {
            var start = styled.indexOf(highlight, ignoreCase = true)
            while (start >= 0) {
                styled.setSpan(StyleSpan(Typeface.BOLD), start, start + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = styled.indexOf(highlight, start + highlight.length, ignoreCase = true)
            }
        }
        return styled
    }

    /**
     * Whether an ingredient has something to show: its statement or an allergen.
     */
    @JvmStatic
    fun containsAllergen(ingredientName: CharSequence, allergen: String?, additionalAllergen: String?): Boolean =
        ingredientName.isNotBlank() || !allergen.isNullOrEmpty() || !additionalAllergen.isNullOrEmpty()

    private fun withPrefix(prefix: String?, allergens: CharSequence, formatter: HTMLFormatter): SpannableStringBuilder {
        val styled = formatter.fromHtml(allergens.toString())
        if (styled.isEmpty()) {
            return SpannableStringBuilder()
        }
        return SpannableStringBuilder(prefix ?: "").append(styled)
    }
}
