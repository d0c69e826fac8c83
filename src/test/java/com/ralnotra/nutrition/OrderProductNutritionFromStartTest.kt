package com.ralnotra.nutrition

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.nutrition.activity.NutritionLandingActivity
import com.ralnotra.nutrition.fragment.OrderProductNutritionFragment
import com.ralnotra.order.activity.OrderActivity
import com.ralnotra.order.fragment.OrderFragment
import com.ralnotra.order.fragment.OrderPLPFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/**
 * A product's nutrition from a restaurant's menu, from the app's start against the server stand-in:
 * home's Order opens the chosen restaurant's menu, a category's product opens the product details,
 * whose Nutrition & ingredients reads the product's nutrition and opens it
 * ("ORDER_PRODUCT_NUTRITION"): the stand-in's nutrients and the product's component with its
 * ingredients.
 */
@RunWith(RobolectricTestRunner::class)
class OrderProductNutritionFromStartTest {

    private val start = StartState()

    @Before
    fun server() {
        TestBackend.start()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun restoreStartState() = start.restore()

    @Test
    fun aRestaurantsProductShowsItsNutrientsAndIngredients() {
        // The restaurant chosen earlier (Restaurants tab > View details > Order here picks it; that
        // path's own tests: StoreListFromHomeTest, RestaurantDetailsLaunchTest).
        Executors.newSingleThreadExecutor().submit {
            OrderingManager.getInstance().setCurrentRestaurant(1002).blockingGet()
            OrderingManager.getInstance().loadMenu(1002, true, null).blockingGet()
        }.get()
        val home = UserDriver.startHome()
        AppConfigurationManager.getInstance().loadConfiguration("{\"user_interface\":{\"orderingEnabled\":true}}")
        UserDriver.tap(home.findViewById(R.id.text_left_button))
        val order = next(home) as OrderActivity
        val wall = order.supportFragmentManager.findFragmentByTag(OrderFragment::class.java.simpleName) as OrderFragment
        waitFor(order) { wall.categoriesLayout.childCount > 0 }
        UserDriver.tap(clickable(wall.categoriesLayout, "Burgers"))
        val products = order.supportFragmentManager.fragments.filterIsInstance<OrderPLPFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.plp_recycler_view)
        waitFor(order) { texts(products).contains("Double Cheese Burger") }
        UserDriver.tap(clickable(products, "Double Cheese Burger"))
        val product = UserDriver.nextActivity(order)!!
        waitFor(product) { product.findViewById<View>(R.id.nutrition_ingredient)?.isShown == true }
        UserDriver.tap(product.findViewById(R.id.nutrition_ingredient))

        val screen = next(product) as NutritionLandingActivity
        val nutrients = screen.findViewById<ListView>(R.id.nutritionFragmentNutrients)
        waitFor(screen) { nutrients?.adapter != null }
        assertTrue(screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .any { it is OrderProductNutritionFragment })
        val names = (0 until nutrients.adapter.count).map { (nutrients.adapter.getItem(it) as com.ralnotra.androidsdk.nutrition.network.model.Nutrient).name }
        assertTrue(names.toString(), names.containsAll(listOf("Energy", "Fat", "Carbohydrates")))
        val texts = texts(screen.findViewById(R.id.productComponents))
        assertTrue(texts.toString(), texts.contains("Double Cheese Burger"))
        assertTrue(texts.toString(), texts.any { it.contains("Beef patties, bun, cheese, pickles, onions, ketchup") })
    }

    /** The screen that [from] starts once the server has answered. */
    private fun next(from: Activity): Activity {
        for (i in 1..100) {
            UserDriver.idle()
            if (shadowOf(from).peekNextStartedActivity() != null || shadowOf(from.application).peekNextStartedActivity() != null) {
                return UserDriver.nextActivity(from)!!
            }
            Thread.sleep(50)
        }
        throw AssertionError("${from.javaClass.simpleName} started nothing; it shows ${texts(from.window.decorView)}")
    }

    private fun waitFor(screen: Activity, done: () -> Boolean) {
        for (i in 1..100) {
            UserDriver.idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("not shown; ${screen.javaClass.simpleName} shows ${texts(screen.window.decorView)}")
    }

    private fun clickable(group: View, text: String): View {
        var view = find(group, text) ?: throw AssertionError("\"$text\" not shown in ${texts(group)}")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        return view
    }

    private fun find(view: View, text: String): View? =
        if (view is TextView && view.text.toString() == text) view
        else if (view is ViewGroup) (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else null

    private fun texts(root: View): List<String> =
        if (root is ViewGroup) (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else listOfNotNull((root as? TextView)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString())
}
