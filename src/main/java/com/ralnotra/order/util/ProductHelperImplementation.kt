package com.ralnotra.order.util

import com.ralnotra.androidsdk.ordering.network.model.catalog.RecipeItem
import com.ralnotra.mcdcoreapp.helper.interfaces.ProductHelperInteractor

/**
 * Products of the menu for the other modules.
 */
class ProductHelperImplementation : ProductHelperInteractor {

    /**
     * An ingredient can be customised when its quantity can be changed.
     */
    override fun isCustomizableIngredient(ingredient: RecipeItem?): Boolean =
        ingredient != null && ingredient.maxQuantity > ingredient.minQuantity
}
