package com.ralnotra.nutrition

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.nutrition.activity.NutritionLandingActivity
import com.ralnotra.nutrition.fragment.OrderProductNutritionFragment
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
 * An ordered product's nutrition, by the route that the order screens' product details take
 * ("ORDER_PRODUCT_NUTRITION" with the product's id): the server stand-in's nutrients and the
 * product's component with its ingredients.
 */
@RunWith(RobolectricTestRunner::class)
class OrderProductNutritionFromStartTest {

    private val start = StartState()

    @Before
    fun server() {
        TestBackend.start()
    }

    @After
    fun restoreStartState() = start.restore()

    @Test
    fun theOrderedProductsNutrientsAndIngredientsAreShown() {
        val home = UserDriver.startHome()
        // The product details of the order screens (orderv2's BaseOrderPDPFragment) are not reached
        // from the start yet: the route is taken from home with the bundle that they send.
        val data = Bundle()
        data.putLong("product_external_id", 101)
        DataSourceHelper.getNutritionModuleInteractor().launch("ORDER_PRODUCT_NUTRITION",
            Intent().putExtra("ORDER_PRODUCT_NUTRITION_DATA", data), home, -1,
            AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
        val screen = UserDriver.nextActivity(home) as NutritionLandingActivity
        val nutrients = screen.findViewById<ListView>(R.id.nutritionFragmentNutrients)
        for (i in 1..100) {
            if (nutrients?.adapter != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertTrue(screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .any { it is OrderProductNutritionFragment })
        val names = (0 until nutrients.adapter.count).map { (nutrients.adapter.getItem(it) as com.ralnotra.androidsdk.nutrition.network.model.Nutrient).name }
        assertTrue(names.toString(), names.containsAll(listOf("Energy", "Fat", "Carbohydrates")))
        val texts = texts(screen.findViewById(R.id.productComponents))
        assertTrue(texts.toString(), texts.contains("Double Cheese Burger"))
        assertTrue(texts.toString(), texts.any { it.contains("Beef patties, bun, cheese, pickles, onions, ketchup") })
    }

    private fun texts(root: android.view.View): List<String> =
        if (root is android.view.ViewGroup) (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else listOfNotNull((root as? TextView)?.text?.toString())
}
