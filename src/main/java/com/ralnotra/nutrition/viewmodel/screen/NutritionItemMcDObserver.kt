package com.ralnotra.nutrition.viewmodel.screen

import com.ralnotra.androidsdk.nutrition.network.model.NutritionItem

internal class NutritionItemMcDObserver(
    private val viewModel: OrderProductNutritionFragmentViewModel,
) : Function1<NutritionItem?, Unit> {

    /**
     * A null item is forwarded too, so populateProductNutritionData receives null as is.
     */
    fun processNutritionItem(nutritionItem: NutritionItem?) {
        viewModel.populateProductNutritionData(nutritionItem)
    }

    override fun invoke(it: NutritionItem?) {
        processNutritionItem(it)
    }
}
