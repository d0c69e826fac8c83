package com.ralnotra.nutrition

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.nutrition.activity.NutritionLandingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The nutrition screens from the More menu of a market whose menu lists them (NUTRITION), against
 * the server stand-in: the landing lists the nutrition categories, a category its products, and a
 * product's details show its name, its nutrients and its ingredients from the seed.
 */
@RunWith(RobolectricTestRunner::class)
class NutritionFromStartTest {

    private val start = StartState()

    @Before
    fun server() {
        TestBackend.start()
    }

    @After
    fun restoreStartState() = start.restore()

    private fun texts(root: View): List<TextView> =
        if (root is ViewGroup) (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else listOfNotNull((root as? TextView)?.takeIf { it.isShown })

    /** The shown text view with this text, once the screen has it (the answers come from the server). */
    private fun shown(activity: Activity, text: String): TextView {
        for (i in 1..100) {
            // The rows' texts are bound on the next frame: the clock moves on as a device's does.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            texts(activity.window.decorView).firstOrNull { it.text.toString().trim() == text }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("\"$text\" is not shown; the screen shows ${texts(activity.window.decorView).map { it.text.toString() }}")
    }

    private fun tapRow(view: View) {
        var row = view
        while (!row.isClickable && row.parent is View) row = row.parent as View
        UserDriver.tap(row)
    }

    private fun openNutrition(): NutritionLandingActivity {
        val home = UserDriver.startHome()
        AppConfigurationManager.getInstance().loadConfiguration(
            """{"user_interface_build":{"morelanding":[{"feature_key":"NUTRITION","enabled":true,"title":"nutrition","icon":""}]}}"""
        )
        UserDriver.tap(home.findViewById(7))
        val more = UserDriver.nextActivity(home)!!
        tapRow(shown(more, more.getString(R.string.nutrition)))
        return UserDriver.nextActivity(more) as NutritionLandingActivity
    }

    @Test
    fun aCategorysProductShowsItsNutrientsAndIngredients() {
        val landing = openNutrition()
        for (category in listOf("Burgers", "Breakfast", "Sides", "Drinks")) shown(landing, category)

        tapRow(shown(landing, "Burgers"))
        // The category's heading and first product fill the screen: the rest are a swipe below.
        val products = landing.findViewById<RecyclerView>(R.id.nutrition_product_list)
        shown(landing, "Classic Burger")
        products.scrollToPosition(products.adapter!!.itemCount - 1)
        shown(landing, "Crispy Chicken Sandwich")
        tapRow(shown(landing, "Double Cheese Burger"))

        val name = landing.findViewById<TextView>(R.id.product_name)
        shown(landing, "Double Cheese Burger")
        assertEquals("Double Cheese Burger", name.text.toString())
        // The nutrition tab shows first: a row per nutrient with its value and unit.
        val rows = texts(landing.findViewById(R.id.tab_content)).map { it.text.toString() }
        assertTrue(rows.toString(), rows.any { it.startsWith("Energy  740kcal") })
        assertTrue(rows.toString(), rows.any { it.startsWith("Fat  42g") })
        assertTrue(rows.toString(), rows.any { it.startsWith("Protein  41g") })

        // The ingredients tab shows the product's ingredient statement.
        UserDriver.tap(landing.findViewById(R.id.ingredients_tab))
        shown(landing, "Beef patties, bun, cheese, pickles, onions, ketchup")
        assertTrue(!landing.findViewById<View>(R.id.tab_content).isShown)
    }

    @Test
    fun backOnACategorysProductsReturnsToTheCategories() {
        val landing = openNutrition()
        tapRow(shown(landing, "Burgers"))
        shown(landing, "Classic Burger")

        UserDriver.pressBack(landing)
        assertTrue("back closed the nutrition screens", !landing.isFinishing)
        shown(landing, "Breakfast")
    }
}
