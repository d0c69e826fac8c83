/*
 * Checks two nutrition rules without any screen, each after loading a JSON configuration into the
 * AppConfigurationManager instance returned by getInstance. The first is the fragment view model
 * turning ingredients into product components; the second is the details adapter formatting a
 * nutrient row's value and daily share. The configuration instance outlives a single test, so the
 * @After step loads a configuration that switches the tested flags back off. Inputs are built
 * directly as model objects, with a RealmList for the ingredients and a plain FrameLayout as the
 * row parent.
 */
package com.ralnotra.nutrition

import android.widget.FrameLayout
import android.widget.TextView
import com.ralnotra.androidsdk.nutrition.network.model.Ingredient
import com.ralnotra.androidsdk.nutrition.network.model.Nutrient
import com.ralnotra.androidsdk.nutrition.network.model.NutritionItem
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.DefaultHTMLFormatter
import com.ralnotra.nutrition.adapter.NutritionDetailsAdapter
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
import org.robolectric.RuntimeEnvironment

/**
 * An ordered product's nutrition: each ingredient becomes a component under its name, and with
 * allergen information on its "contains" allergens follow the configured prefix; a section with
 * no allergens stays hidden. Each nutrient row shows its value with its daily share, the share
 * left off for the ids configured as blocked.
 */
@RunWith(RobolectricTestRunner::class)
class OrderProductNutritionRulesTest {

    /**
     * Loading this configuration turns the allergen, prefix, row layout and zero-gram flags off
     * and sets both blocked id lists to null, so the values a test loaded are replaced before the
     * next test reads them.
     */
    @After
    fun resetNutritionConfig() {
        AppConfigurationManager.getInstance().loadConfiguration(
            """{"user_interface": {"nutrition": {"allergenInfoEnabled": false, "allergenContainsPrefixEnabled": false,
            "rowBasedLayout": false}, "nutritionZeroGramValues": false}, "user_interface_build": {"nutrition": {"blockedValueIds": null, "blockedPercentIds": null}}}""")
    }

    @Test
    fun ingredientsBecomeComponentsWithTheirPrefixedAllergens() {
        // Only the two allergen flags are set here; with both on, the allergen text is expected to
        // carry the prefix given to the view model below.
        AppConfigurationManager.getInstance().loadConfiguration(
            """{"user_interface": {"nutrition": {"allergenInfoEnabled": true, "allergenContainsPrefixEnabled": true}}}""")
        // The view model's collaborators are set by hand, and its prefix "Contains: " is the text
        // the description assertion expects before the allergen.
        val viewModel = OrderProductNutritionFragmentViewModel().apply {
            allergenContainsPrefix = "Contains: "
            emptyText = ""
            nutritionHelper = BaseNutritionHelper()
            mHTMLFormatter = DefaultHTMLFormatter()
        }
        val bun = Ingredient().apply { name = "Bun"; ingredientStatement = "Wheat flour, water"; allergen = "Wheat" }
        // One ingredient goes in, so exactly one component is expected out; single() fails if the
        // view model emits none or more than one.
        viewModel.populateProductNutritionData(NutritionItem().apply { ingredients = RealmList(bun) })

        val component = viewModel.productComponentLiveData.value!!.single()
        assertEquals("Bun", component.name)
        // The ingredient statement becomes the header, and the allergen "Wheat" joined to the
        // prefix becomes the description, "Contains: Wheat"; no additional allergen text exists,
        // so that section is expected hidden.
        assertEquals("Wheat flour, water", component.componentHeader.toString())
        assertEquals("Contains: Wheat", component.productComponentDescription.toString())
        assertTrue(component.isProductComponentDescriptionVisible)
        assertFalse(component.isAdditionalProductComponentDescriptionVisible)
    }

    @Test
    fun aNutrientRowShowsItsValueWithItsDailyShareUnlessThatIsBlocked() {
        // Row layout and zero-gram values are on, no value ids are blocked, and the percent is
        // blocked only for id 2, which is the sodium nutrient below.
        AppConfigurationManager.getInstance().loadConfiguration(
            """{"user_interface": {"nutrition": {"rowBasedLayout": true}, "nutritionZeroGramValues": true},
            "user_interface_build": {"nutrition": {"blockedValueIds": [], "blockedPercentIds": [2]}}}""")
        val app = RuntimeEnvironment.getApplication()
        val calories = Nutrient().apply { id = 1; name = "Calories"; value = "540"; unit = "kcal"; adultDailyValue = "27" }
        val sodium = Nutrient().apply { id = 2; name = "Sodium"; value = "970"; unit = "mg"; adultDailyValue = "42" }
        // getView is called with a null convertView, so each call inflates a fresh row; the
        // FrameLayout only serves as the parent for inflation.
        val adapter = NutritionDetailsAdapter(app, listOf(calories, sodium))
        val value = { row: Int ->
            adapter.getView(row, null, FrameLayout(app)).findViewById<TextView>(R.id.standard_nutrient_value).text.toString()
        }

        // Calories (id 1) keeps its share: 540 with the unit shown as Cals, then 27 in parentheses
        // with a percent sign. Sodium (id 2) is in blockedPercentIds, so its 42 is dropped and
        // only "970mg" remains.
        assertEquals("540Cals (27%)", value(0))
        assertEquals("970mg", value(1))
    }
}
