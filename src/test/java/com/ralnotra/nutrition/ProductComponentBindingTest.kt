/*
 * Inflates the product component layout, binds it by hand to a component view model, and checks
 * the bound texts and the visibility of the two allergen text views. No activity or fragment is
 * involved: the layout is inflated from the application context and the bindings are applied at
 * once.
 */
package com.ralnotra.nutrition

import android.app.Application
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import com.ralnotra.nutrition.databinding.ProductComponentInflaterBindingImpl
import com.ralnotra.nutrition.viewmodel.items.OrderNutritionProductComponentViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * An ordered product's component on its nutrition screen shows its name and ingredients, and only
 * the allergen sections that have text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductComponentBindingTest {

    @Test
    fun componentShowsOnlyAllergenSectionsWithText() {
        val view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.product_component_inflater, null)
        // The binding is built directly over the inflated view, with no DataBindingComponent.
        val binding = ProductComponentInflaterBindingImpl(null, view)
        // The additional allergen text is passed as null and only the first description is flagged
        // visible, so the additional allergen view is expected GONE.
        binding.setViewModel(OrderNutritionProductComponentViewModel("Bun", SpannableStringBuilder("Wheat flour, water"),
            SpannableStringBuilder("Contains: wheat"), null, isProductComponentDescriptionVisible = true))
        // Without this call, data binding would apply the values on a later frame, and the views
        // would still hold their layout defaults when asserted.
        binding.executePendingBindings()

        assertEquals("Bun", binding.componentName.text.toString())
        assertEquals("Wheat flour, water", binding.componentIngredients.text.toString())
        assertEquals("Contains: wheat", binding.txtIngredientAllergen.text.toString())
        assertEquals(View.VISIBLE, binding.txtIngredientAllergen.visibility)
        assertEquals(View.GONE, binding.txtIngredientAdditionalAllergen.visibility)
    }
}
