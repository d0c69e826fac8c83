package com.ralnotra.orderv2.recentAndFav

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ralnotra.androidsdk.favorite.FavoriteManager
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.request.OrderFulfilmentInfo
import com.ralnotra.androidsdk.ordering.network.model.request.OrderPayment
import com.ralnotra.androidsdk.ordering.network.model.request.OrderRequestInfo
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.locationOn
import com.ralnotra.app.UserDriver.onWorker
import com.ralnotra.app.UserDriver.row
import com.ralnotra.mcdcoreapp.common.activity.MoreLandingActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.multiplatform.models.CartItem
import com.ralnotra.order.util.FavoriteProductsHelper
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.fulfillmentSelector.FulFillmentSelectorActivityV2
import com.ralnotra.orderv2.recentAndFav.favoriteList.model.FavoriteItemModel
import com.ralnotra.orderv2.recentAndFav.ui.RecentAndFavActivity
import com.ralnotra.utils.OrderRestaurantRepoImpl
import com.ralnotra.utils.RestaurantManagerDomainImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/**
 * A signed-in customer's favourite and recent order from the app's start: the More tab lists the
 * rows of config_build.json's morelanding; Recents & Faves opens the fulfillment selector (one-app
 * delivery, as shipped, asks a signed-in customer with an empty bag how to order first), whose Pickup
 * row, with the restaurant chosen earlier, goes on to the recents and favourites screen, whose Favourites tab lists the favourite that the stand-in keeps for this customer and whose
 * Recents tab lists the customer's fulfilled orders (order v2's getOrderList).
 */
@RunWith(RobolectricTestRunner::class)
class FavouritesFromMoreTest {

    private val start = StartState()

    /** The app's local cache outlives a test: an earlier test's selector time or delivery would hide the selector. */
    @Before
    fun noDeliveryUnderWay() {
        for (key in listOf("FULFILLMENT_SELECTOR_SCREEN_LAST_SEEN_TIME", "CACHE_KEY_ONE_APP_DELIVERY_STATUS_INFO")) {
            DataSourceHelper.getLocalCacheManagerDataSource().remove(key)
        }
    }

    @After
    fun restoreStartState() {
        DataSourceHelper.getLocalCacheManagerDataSource().remove("STORE_ID")
        FavoriteProductsHelper.getInstance().clearFavouriteProducts()
        Executors.newSingleThreadExecutor().submit { OrderingManager.getInstance().clearBasket().blockingGet() }.get()
        start.restore()
    }

    @Test
    fun theMoreTabsRecentsAndFavesRowListsTheCustomersFavourite() {
        TestBackend.signIn("fay")
        locationOn()
        // A restaurant chosen earlier, and a product kept as a favourite (the request the product
        // screens' favourite toggles send).
        val favoriteId = onWorker {
            chooseRestaurant()
            FavoriteManager.createFavoriteRequest().addFavorite(CartItem(null, 100L, 1, null, null, null), "Lunch").blockingGet()
        }

        val screen = openRecentsAndFaves()
        val tabs = await { screen.findViewById<TabLayout>(R.id.tabs)?.takeIf { it.tabCount == 2 } }
        UserDriver.tap((tabs.getChildAt(0) as ViewGroup).getChildAt(1))
        val list = await { screen.findViewById<ListView>(R.id.favorite_list)?.takeIf { it.isShown && it.adapter?.count == 1 } }
        val favorite = (list.adapter.getItem(0) as FavoriteItemModel).favoriteCartItem
        assertEquals(favoriteId, favorite.id)
        assertEquals(100L, favorite.item!!.id)
        assertEquals("the name from the restaurant's channel menu", "Classic Burger",
            list.getChildAt(0).findViewById<TextView>(R.id.favouritedProductNameLabel).text.toString())
    }

    @Test
    fun theRecentsTabListsTheCustomersFulfilledOrder() {
        TestBackend.signIn("ray")
        locationOn()
        // An order placed (paid at the restaurant) and handed over, through the ordering SDK.
        onWorker {
            chooseRestaurant()
            val ordering = OrderingManager.getInstance()
            ordering.clearBasket().blockingGet()
            val product = CartProduct()
            product.setProductCode(100)
            product.setQuantity(2)
            ordering.addProduct(product).blockingGet()
            ordering.requestCart(1002, 1, true, 0, null, false).blockingGet()
            val payment = OrderPayment()
            payment.setPaymentMethodId(1)
            val info = OrderRequestInfo()
            info.setPayment(payment)
            info.setPriceType(1)
            ordering.placeOrder(info, 1002).blockingGet()
            ordering.submitFulfilment(OrderFulfilmentInfo()).blockingGet()
            // The bag emptied, as the app's placing screen leaves it.
            ordering.clearBasket().blockingGet()
        }

        val screen = openRecentsAndFaves()
        val list = await { screen.findViewById<RecyclerView>(R.id.recents_recycler_view)?.takeIf { it.adapter?.itemCount == 1 && it.childCount == 1 } }
        assertEquals("Classic Burger (2 items)", list.getChildAt(0).findViewById<TextView>(R.id.recentOrderProductNameLabel).text.toString())
    }

    /** A restaurant chosen earlier, with its menu (kept as the screens' restaurant, as choosing one keeps it). */
    private fun chooseRestaurant() {
        OrderingManager.getInstance().setCurrentRestaurant(1002).blockingGet()
        OrderingManager.getInstance().loadMenu(1002, true, null).blockingGet()
        OrderRestaurantRepoImpl(RestaurantManagerDomainImpl()).setRestaurant(DataSourceHelper.getRestaurantDataSourceInteractor().getRestaurant(1002).blockingGet())
    }

    /** Home, More, Recents & Faves, the selector's Pickup row once it shows the restaurant chosen earlier (1002, Harbor Plaza). */
    private fun openRecentsAndFaves(): RecentAndFavActivity {
        val home = UserDriver.startHome()
        UserDriver.tap(home.findViewById(MORE_TAB))
        val more = UserDriver.nextActivity(home) as MoreLandingActivity
        assertTrue(texts(more.window.decorView).containsAll(listOf("Recents & Faves", "Nutrition")))
        UserDriver.tap(row(more.window.decorView, "Recents & Faves")!!)
        val selector = UserDriver.nextActivity(more) as FulFillmentSelectorActivityV2
        await { selector.findViewById<TextView>(R.id.pickup_txt)?.takeIf { it.text.contains("Harbor Plaza") } }
        UserDriver.tap(selector.findViewById(R.id.pickup_container))
        await { shadowOf(selector).peekNextStartedActivity() }
        return UserDriver.nextActivity(selector) as RecentAndFavActivity
    }

    private fun <T : Any> await(find: () -> T?): T {
        for (i in 0 until 100) {
            UserDriver.idle()
            find()?.let { return it }
            Thread.sleep(100)
        }
        return find()!!
    }

    private fun texts(v: View): List<String> = if (v is TextView && v.isShown) listOf(v.text.toString())
        else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    private companion object {
        const val MORE_TAB = 7
    }
}
