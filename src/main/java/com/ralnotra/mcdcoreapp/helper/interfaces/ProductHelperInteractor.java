package com.ralnotra.mcdcoreapp.helper.interfaces;

import com.ralnotra.androidsdk.ordering.network.model.catalog.RecipeItem;

/**
 * Products of the menu.
 */
public interface ProductHelperInteractor {

    /**
     * True when the guest can change the quantity of the ingredient.
     */
    boolean isCustomizableIngredient(RecipeItem ingredient);
}
