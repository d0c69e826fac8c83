/*
 * A horizontal row of three tab labels inflated from its binding layout, filled from a tabs model
 * each time setModel is called.
 */
package com.ralnotra.nutrition.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.ralnotra.nutrition.databinding.ViewNutritionRecipeTabsBinding
import com.ralnotra.nutrition.viewmodel.items.NutritionRecipeTabsUiModel

/**
 * The nutrition details' tabs: nutrition, allergens (when the model shows it) and ingredients. A
 * tap on a tab runs the model's listener of that tab.
 */
class NutritionRecipeTabsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val binding: ViewNutritionRecipeTabsBinding

    init {
        orientation = HORIZONTAL
        // Inflating with this as the parent attaches the tab views directly to this layout.
        binding = ViewNutritionRecipeTabsBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Observable fields are read once, so later changes show only after setModel runs again; a
     * null model keeps the previous labels and listeners.
     */
    fun setModel(model: NutritionRecipeTabsUiModel?) {
        model ?: return
        binding.nutrition.text = model.nutrientsTabLabel
        binding.allergens.text = model.allergensTabLabel.get()
        binding.ingredients.text = model.ingredientsTabLabel.get()
        binding.allergens.visibility = if (model.showAllergenTab.get()) View.VISIBLE else View.GONE
        binding.nutrition.setOnClickListener { model.loadingFlagsListener() }
        binding.allergens.setOnClickListener { model.secondaryFlagsListener() }
        binding.ingredients.setOnClickListener { model.refreshFlagsListener() }
    }
}
