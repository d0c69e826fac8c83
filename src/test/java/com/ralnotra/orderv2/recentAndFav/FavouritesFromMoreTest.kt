package com.ralnotra.orderv2.recentAndFav

import android.Manifest
import android.content.Context
import android.location.LocationManager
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
import com.ralnotra.mcdcoreapp.common.activity.MoreLandingActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.multiplatform.models.CartItem
import com.ralnotra.order.util.FavoriteProductsHelper
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.recentAndFav.favoriteList.model.FavoriteItemModel
import com.ralnotra.orderv2.recentAndFav.ui.RecentAndFavActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/**
 * A signed-in customer's favourite from the app's start: the More tab lists the rows of
 * config_build.json's morelanding; Recents & Faves opens the recents and favourites screen, whose
 * Favourites tab lists the favourite that the stand-in keeps for this customer.
 */
@RunWith(RobolectricTestRunner::class)
class FavouritesFromMoreTest {

    private val start = StartState()

    @After
    fun restoreStartState() {
        DataSourceHelper.getLocalCacheManagerDataSource().remove("STORE_ID")
        FavoriteProductsHelper.getInstance().clearFavouriteProducts()
        start.restore()
    }

    @Test
    fun theMoreTabsRecentsAndFavesRowListsTheCustomersFavourite() {
        TestBackend.signIn("fay")
        locationOn()
        // A restaurant chosen earlier, and a product kept as a favourite (the request the product
        // screens' favourite toggles send).
        val favoriteId = Executors.newSingleThreadExecutor().submit<String> {
            OrderingManager.getInstance().setCurrentRestaurant(1002).blockingGet()
            OrderingManager.getInstance().loadMenu(1002, true, null).blockingGet()
            StoreHelper.setCurrentRestaurant(DataSourceHelper.getRestaurantDataSourceInteractor().getRestaurant(1002).blockingGet())
            FavoriteManager.createFavoriteRequest().addFavorite(CartItem(null, 100L, 1, null, null, null), "Lunch").blockingGet()
        }.get()

        val home = UserDriver.startHome()
        UserDriver.tap(home.findViewById(MORE_TAB))
        val more = UserDriver.nextActivity(home) as MoreLandingActivity
        assertTrue(texts(more.window.decorView).containsAll(listOf("Recents & Faves", "Nutrition")))
        UserDriver.tap(row(more.window.decorView, "Recents & Faves")!!)
        val screen = UserDriver.nextActivity(more) as RecentAndFavActivity

        val tabs = await { screen.findViewById<TabLayout>(R.id.tabs)?.takeIf { it.tabCount == 2 } }
        UserDriver.tap((tabs.getChildAt(0) as ViewGroup).getChildAt(1))
        val list = await { screen.findViewById<ListView>(R.id.favorite_list)?.takeIf { it.isShown && it.adapter?.count == 1 } }
        val favorite = (list.adapter.getItem(0) as FavoriteItemModel).favoriteCartItem
        assertEquals(favoriteId, favorite.id)
        assertEquals(100L, favorite.item!!.id)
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

    /** The tappable row that shows the text. */
    private fun row(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) {
            var view: View = root
            while (!view.isClickable) view = view.parent as View
            return view
        }
        if (root is ViewGroup) for (i in 0 until root.childCount) row(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun locationOn() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    private companion object {
        const val MORE_TAB = 7
    }
}
