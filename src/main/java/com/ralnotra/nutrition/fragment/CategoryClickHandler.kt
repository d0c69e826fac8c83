package com.ralnotra.nutrition.fragment

import com.ralnotra.nutrition.viewmodel.items.NutritionCategoryItemModel

/**
 * Click handler for the category adapter: forwards the selected category to the view model unless categories are locked.
 */
internal class CategoryClickHandler(private val fragment: NutritionCategoryFragment): (NutritionCategoryItemModel) -> Unit {

    override fun invoke(category: NutritionCategoryItemModel) {
        // Locked categories ignore taps; the lock is checked on every click, not once at
        // construction.
        if (!fragment.viewModel.isCategoryLocked()) {
            fragment.viewModel.onCategorySelected(category)
        }
    }
}
