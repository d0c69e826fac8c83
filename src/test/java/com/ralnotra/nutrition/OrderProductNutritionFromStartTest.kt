package com.ralnotra.nutrition

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.find
import com.ralnotra.nutrition.activity.NutritionLandingActivity
import com.ralnotra.nutrition.fragment.OrderProductNutritionFragment
import com.ralnotra.order.activity.OrderActivity
import com.ralnotra.order.fragment.OrderFragment
import com.ralnotra.order.fragment.OrderPLPFragment
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.restaurant.activity.RestaurantDetailsActivity
import com.ralnotra.restaurant.activity.RestaurantSearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/**
 * A product's nutrition from a restaurant's menu, from the app's start against the server stand-in:
 * the Restaurants tab finds the stores near a place, a store's "View details" opens its details,
 * "Order here" its menu; a category's product opens the product details, whose Nutrition &
 * Ingredients reads the product's nutrition and opens it ("ORDER_PRODUCT_NUTRITION"): the
 * stand-in's nutrients and the product's component with its ingredients.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OrderProductNutritionFromStartTest.PlaceGeocoder::class])
class OrderProductNutritionFromStartTest {

    /** The device's geocoder (a platform service with no desktop counterpart): one known place. */
    @Implements(Geocoder::class)
    class PlaceGeocoder {
        @Implementation
        fun getFromLocationName(locationName: String, maxResults: Int): List<Address> =
            if (locationName.trim().lowercase(Locale.ROOT) != "midtown") emptyList()
            else listOf(Address(Locale.US).apply { latitude = 40.7527; longitude = -73.9772 })
    }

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
        val home = UserDriver.startHome()
        UserDriver.tap(home.findViewById<BottomNavigationView>(com.ralnotra.mcdcoreapp.R.id.navigation).findViewById<View>(4))
        val search = UserDriver.nextActivity(home) as RestaurantSearchActivity
        UserDriver.type(search.findViewById(R.id.restaurant_search_input), "Midtown")
        UserDriver.tap(search.findViewById(R.id.storeSearchTextField))
        val stores = search.findViewById<RecyclerView>(R.id.location_list)
        waitFor(search) { (stores.adapter?.itemCount ?: 0) > 0 }
        UserDriver.tap(search.findViewById(R.id.toolbarRightButton))
        UserDriver.tap(stores.getChildAt(0).findViewById(R.id.storeViewDetailsButton))
        val details = UserDriver.nextActivity(search) as RestaurantDetailsActivity
        assertEquals("the store nearest Midtown", "89 East 42nd Street",
            details.findViewById<TextView>(R.id.restaurant_details_address_line_one).text.toString())
        // Told each time a wall's catalog is stored (kept for the process: one from an earlier wall counts at once).
        var catalogsStored = 0
        val catalogStored = Observer<Boolean> { catalogsStored++ }
        OrderHelper.getIsFavFetched().observeForever(catalogStored)
        val before = catalogsStored
        UserDriver.tap(details.findViewById(R.id.restaurant_details_order_here))

        val order = next(details) as OrderActivity
        val wall = order.supportFragmentManager.findFragmentByTag(OrderFragment::class.java.simpleName) as OrderFragment
        waitFor(order) { wall.categoriesLayout.childCount > 0 }
        // The wall loads its categories on resume and again once the restaurant's catalog is stored
        // (the carousel's data is asked for then): the second list takes the first's place, whole.
        waitFor(order) { catalogsStored > before }
        OrderHelper.getIsFavFetched().removeObserver(catalogStored)
        repeat(20) { UserDriver.idle(); Thread.sleep(50) }
        val rows = texts(wall.categoriesLayout).filter { it in listOf("Burgers", "Breakfast", "Sides", "Drinks") }
        assertTrue(rows.toString(), rows.containsAll(listOf("Burgers", "Sides", "Drinks")) && rows == rows.distinct())
        UserDriver.tap(clickable(wall.categoriesLayout, "Burgers"))
        val products = order.supportFragmentManager.fragments.filterIsInstance<OrderPLPFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.plp_recycler_view)
        // A row is put in again once its price and energy text is loaded (the list's change of that
        // row replaces the row shown first): the product is tapped once its row shows that text.
        waitFor(order) { (find(products, "Double Cheese Burger")?.parent as View?)?.findViewById<TextView>(R.id.plp_item_price)?.text?.isNotEmpty() == true }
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

    private fun texts(root: View): List<String> =
        if (root is ViewGroup) (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else listOfNotNull((root as? TextView)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString())
}
