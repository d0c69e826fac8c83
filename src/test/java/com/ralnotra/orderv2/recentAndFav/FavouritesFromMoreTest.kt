package com.ralnotra.orderv2.recentAndFav

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.ralnotra.androidsdk.favorite.FavoriteManager
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.locationOn
import com.ralnotra.app.UserDriver.onWorker
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.multiplatform.models.CartItem
import com.ralnotra.order.OrderSteps
import com.ralnotra.order.util.FavoriteProductsHelper
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.recentAndFav.favoriteList.model.FavoriteItemModel
import com.ralnotra.utils.OrderRestaurantRepoImpl
import com.ralnotra.utils.RestaurantManagerDomainImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

/**
 * A signed-in customer's favourite from the app's start: More, Recents & Faves, the fulfillment
 * selector's Pickup row with the restaurant chosen earlier (OrderSteps.recentsAndFavesFromHome): the
 * empty Recents tab has no "Choose a restaurant instead", and the Favourites tab lists the favourite that the stand-in keeps for this customer. (Its Recents tab:
 * OrderPlacedFromBasketTest.)
 */
@RunWith(RobolectricTestRunner::class)
class FavouritesFromMoreTest {

    private val start = StartState()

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

        val screen = OrderSteps.recentsAndFavesFromHome("Harbor Plaza")
        // The Recents tab, with no orders yet: no "Choose a restaurant instead" (the fragment shows it only when opened from About).
        val empty = await { screen.findViewById<View>(R.id.item_no_recent_order)?.takeIf { it.isShown } }
        assertEquals(listOf("You have no recent orders.", "No recent orders", "Start order"), UserDriver.shown(empty))
        val tabs = await { screen.findViewById<TabLayout>(R.id.tabs)?.takeIf { it.tabCount == 2 } }
        UserDriver.tap((tabs.getChildAt(0) as ViewGroup).getChildAt(1))
        val list = await { screen.findViewById<ListView>(R.id.favorite_list)?.takeIf { it.isShown && it.adapter?.count == 1 } }
        val favorite = (list.adapter.getItem(0) as FavoriteItemModel).favoriteCartItem
        assertEquals(favoriteId, favorite.id)
        assertEquals(100L, favorite.item!!.id)
        assertEquals("the name from the restaurant's channel menu", "Classic Burger",
            list.getChildAt(0).findViewById<TextView>(R.id.favouritedProductNameLabel).text.toString())
    }

    /** A restaurant chosen earlier, with its menu (kept as the screens' restaurant, as choosing one keeps it). */
    private fun chooseRestaurant() {
        OrderingManager.getInstance().setCurrentRestaurant(1002).blockingGet()
        OrderingManager.getInstance().loadMenu(1002, true, null).blockingGet()
        OrderRestaurantRepoImpl(RestaurantManagerDomainImpl()).setRestaurant(DataSourceHelper.getRestaurantDataSourceInteractor().getRestaurant(1002).blockingGet())
    }

    private fun <T : Any> await(find: () -> T?): T {
        for (i in 0 until 100) {
            UserDriver.idle()
            find()?.let { return it }
            Thread.sleep(100)
        }
        return find()!!
    }
}
