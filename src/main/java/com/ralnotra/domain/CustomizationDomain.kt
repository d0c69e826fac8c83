/*
 * Holds one shared, in-progress set of customization choices per product, keyed by the product's
 * localized name. selectProduct loads saved choices from customizationMap into selections,
 * addSelection and removeSelection edit that working copy, and persistSelections writes it back.
 * Choices that are not persisted are dropped on the next product switch. clearAll wipes both maps.
 */
package com.ralnotra.domain

import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.multiplatform.models.RichCustomization
import com.ralnotra.multiplatform.models.RichProduct

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CustomizationDomain @Inject constructor() {
    /**
     * Saved choices: product name to a map from each chosen option to its display string;
     * selectProduct reads it, persistSelections and clearAll change it.
     */
    var customizationMap = HashMap<String, HashMap<LightProduct, String>>()
    /**
     * Working copy edited while a product is open; selectProduct clears it for every product
     * before reloading.
     */
    val selections = HashMap<String, HashMap<LightProduct, String>>()


    // Sorted so that customizations with a default value come first.
    var customizations: List<RichCustomization> = emptyList()
    var product: RichProduct? = null

    /**
     * Whenever the user clicks on a customization option, the selected option should be stored here
     */
    fun addSelection(customizationDisplayString: String, lightProduct: LightProduct) {
        // With no product selected, choices are stored under the empty-string key.
        val className = product?.localization?.name ?: ""

        selections[className]?.let {
            it[lightProduct] = customizationDisplayString
        } ?: run {
            selections[className] = hashMapOf(lightProduct to customizationDisplayString)
        }
    }

    fun addCustomizationOption(customizationDisplayString: String, lightProduct: LightProduct) {
        addSelection(customizationDisplayString, lightProduct)
    }

    fun clearAll() {
        selections.clear()
        customizationMap.clear()
    }

    sealed class CustomizationOption<T>(val data: T) {
        enum class NLRETypes {
            NONE, LIGHT, REGULAR, EXTRA
        }

        class Toggle(option: Boolean) : CustomizationOption<Boolean>(option)
        class Quantity(option: Int) : CustomizationOption<Int>(option)
        class Nlre(option: NLRETypes) : CustomizationOption<NLRETypes>(option)
    }

    /**
     * false sorts before true, so non-zero defaults come first, negative before positive; defaults
     * [0, 2, -1] come out as -1, 2, 0. Ties keep input order.
     */
    fun sortCustomizations(product: RichProduct): List<RichCustomization> {
        return product.customizations.sortedWith(
            compareBy({ it.default == 0 }, { it.default > 0 })
        )
    }

    fun isSelected(customization: LightProduct): Boolean {
        return selections[product?.localization?.name]?.get(customization) != null
    }

    fun removeSelection(lightProduct: LightProduct) {
        selections[product?.localization?.name]?.remove(lightProduct)
    }

    fun persistSelections() {
        val name = product?.localization?.name ?: ""
        // Clearing first makes options removed from the working copy disappear from the saved map
        // too.
        customizationMap[product?.localization?.name]?.clear()
        selections[name]?.forEach { item ->
            customizationMap[name]?.let {
                it[item.key] = item.value
            } ?: run {
                customizationMap[name] = hashMapOf(item.key to item.value)
            }
        }
    }

    // Updating all relevant fields when a different product has been selected
    fun selectProduct(customizationProduct: RichProduct) {
        product = customizationProduct
        customizations = sortCustomizations(customizationProduct)
        selections.clear()

        customizationMap[customizationProduct.localization.name]?.forEach {
            selections[customizationProduct.localization.name]?.let { selectionMap ->
                selectionMap[it.key] = it.value
            } ?: run {
                selections[customizationProduct.localization.name] = hashMapOf(it.key to it.value)
            }
        }
    }
}
