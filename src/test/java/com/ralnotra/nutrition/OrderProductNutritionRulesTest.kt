package com.ralnotra.nutrition

import com.ralnotra.androidsdk.nutrition.network.model.Ingredient
import com.ralnotra.androidsdk.nutrition.network.model.NutritionItem
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.DefaultHTMLFormatter
import com.ralnotra.nutrition.helpers.BaseNutritionHelper
import com.ralnotra.nutrition.viewmodel.screen.OrderProductNutritionFragmentViewModel
import io.realm.RealmList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An ordered product's nutrition: each ingredient becomes a component under its name, and with
 * allergen information on its "contains" allergens follow the configured prefix; a section with
 * no allergens stays hidden.
 */
@RunWith(RobolectricTestRunner::class)
class OrderProductNutritionRulesTest {

    @After
    fun resetNutritionConfig() {
        AppConfigurationManager.getInstance().loadConfiguration(
            """{"user_interface": {"nutrition": {"allergenInfoEnabled": false, "allergenContainsPrefixEnabled": false}}}""")
    }

    @Test
    fun ingredientsBecomeComponentsWithTheirPrefixedAllergens() {
        AppConfigurationManager.getInstance().loadConfiguration(
            """{"user_interface": {"nutrition": {"allergenInfoEnabled": true, "allergenContainsPrefixEnabled": true}}}""")
        val viewModel = OrderProductNutritionFragmentViewModel().apply {
            allergenContainsPrefix = "Contains: "
            emptyText = ""
            nutritionHelper = BaseNutritionHelper()
            mHTMLFormatter = DefaultHTMLFormatter()
        }
        val bun = Ingredient().apply { name = "Bun"; ingredientStatement = "Wheat flour, water"; allergen = "Wheat" }
        viewModel.populateProductNutritionData(NutritionItem().apply { ingredients = RealmList(bun) })

        val component = viewModel.productComponentLiveData.value!!.single()
        assertEquals("Bun", component.name)
        assertEquals("Wheat flour, water", component.componentHeader.toString())
        assertEquals("Contains: Wheat", component.productComponentDescription.toString())
        assertTrue(component.isProductComponentDescriptionVisible)
        assertFalse(component.isAdditionalProductComponentDescriptionVisible)
    }
}
