package com.ralnotra.orderv2.customization

import android.content.res.Resources
import com.ralnotra.common.Resource
import com.ralnotra.domain.CustomizationDomain.CustomizationOption
import com.ralnotra.domain.CustomizationDomain.CustomizationOption.NLRETypes
import com.ralnotra.domain.R
import com.ralnotra.multiplatform.models.RichCustomization
import com.ralnotra.multiplatform.models.Type
import com.ralnotra.orderv2.customization.models.ProductCustomizationBreakdownState
import com.ralnotra.orderv2.util.product.ProductPriceHelper

/**
 * Turns a product's customization into the row the customization screen shows (its options by
 * their labels, the selected one marked) and a tapped label back into the option it stands for.
 * Levels are labelled None/Light/Regular/Extra; quantities by their count.
 */
class ProductCustomizationAdapter(private val resources: Resources) {

    /** The levels a customization type offers, in the order of its options. */
    private fun levels(type: Type): List<NLRETypes> = when (type) {
        Type.Nlre -> listOf(NLRETypes.NONE, NLRETypes.LIGHT, NLRETypes.REGULAR, NLRETypes.EXTRA)
        Type.Nre -> listOf(NLRETypes.NONE, NLRETypes.REGULAR, NLRETypes.EXTRA)
        Type.Nle -> listOf(NLRETypes.NONE, NLRETypes.LIGHT, NLRETypes.EXTRA)
        Type.Nlr -> listOf(NLRETypes.NONE, NLRETypes.LIGHT, NLRETypes.REGULAR)
        Type.Toggle, Type.Quantity, Type.Fixed -> emptyList()
    }

    private fun levelLabel(level: NLRETypes): String = resources.getString(
        when (level) {
            NLRETypes.NONE -> R.string.label_none
            NLRETypes.LIGHT -> R.string.pdp_label_light
            NLRETypes.REGULAR -> R.string.pdp_label_regular
            NLRETypes.EXTRA -> R.string.pdp_label_extra
        }
    )

    fun label(option: CustomizationOption<*>): String = when (option) {
        is CustomizationOption.Nlre -> levelLabel(option.data)
        else -> option.data.toString()
    }

    /** The labels of a customization's options: its levels, or the counts 0 up to its last option. */
    fun optionLabels(customization: RichCustomization): List<String> {
        val levels = levels(customization.type)
        return if (levels.isNotEmpty()) levels.map { levelLabel(it) }
        else customization.options.indices.map { it.toString() }
    }

    fun createBreakdownState(
        customization: RichCustomization,
        selectedOption: CustomizationOption<*>?,
        defaultOption: CustomizationOption<*>
    ): ProductCustomizationBreakdownState {
        val option = selectedOption ?: defaultOption
        val labels = optionLabels(customization)
        val selectedLabel = label(option)
        val selectedIndex = labels.indexOf(selectedLabel)
        return ProductCustomizationBreakdownState(
            customization = customization,
            name = customization.name.name,
            calories = customization.options.getOrNull(selectedIndex)?.energy?.toString().orEmpty(),
            imageRes = customization.name.image,
            customizationOption = selectedLabel,
            options = labels.map { ProductCustomizationBreakdownState.Values(it, null) },
            selectedOption = selectedLabel
        )
    }

    /** The option a tapped label stands for: a level by its label (any case), a count by its number; else null. */
    fun parseOption(option: String): CustomizationOption<*>? {
        val text = option.trim()
        NLRETypes.values().firstOrNull { levelLabel(it).equals(text, ignoreCase = true) }
            ?.let { return CustomizationOption.Nlre(it) }
        return text.toIntOrNull()?.let { CustomizationOption.Quantity(it) }
    }

    /**
     * The text that follows a chosen option in its selection line: the surcharge over the default
     * option ("+" and the price), as the product details list shows it; null data when it costs no more.
     */
    fun buildOptionSelection(
        customization: RichCustomization,
        selectedOption: CustomizationOption<*>,
        defaultOption: CustomizationOption<*>
    ): Resource<String> {
        val labels = optionLabels(customization)
        fun price(option: CustomizationOption<*>) =
            customization.options.getOrNull(labels.indexOf(label(option)))?.price ?: 0
        val surcharge = price(selectedOption) - price(defaultOption)
        return Resource.Success(
            if (surcharge > 0) "+" + ProductPriceHelper.getPriceWithCurrencyFormat(surcharge / 100.0) else null
        )
    }
}
