package com.ralnotra.order

import android.view.View
import android.widget.TextView
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.locationOn
import com.ralnotra.app.UserDriver.onWorker
import com.ralnotra.mcdcoreapp.common.activity.MoreLandingActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.order.activity.OrderActivity
import com.ralnotra.orderv2.fulfillmentSelector.FulFillmentSelectorActivityV2
import com.ralnotra.orderv2.recentAndFav.ui.RecentAndFavActivity
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** The order tests' way in. */
internal object OrderSteps {

    /**
     * Location on; restaurant [store] chosen and its menu loaded (off the main thread), the bag
     * cleared and filled with [products] (code to quantity; null: the bag left as it is); home with
     * ordering on, its Order button: the order screen.
     */
    fun orderScreenFromHome(products: List<Pair<Long, Int>>?, store: Long = 1002): OrderActivity {
        locationOn()
        val ordering = OrderingManager.getInstance()
        onWorker {
            ordering.setCurrentRestaurant(store).blockingGet()
            ordering.loadMenu(store, true, null).blockingGet()
            if (products != null) {
                ordering.clearBasket().blockingGet()
                for ((code, quantity) in products) {
                    ordering.addProduct(CartProduct().apply { setProductCode(code); setQuantity(quantity) }).blockingGet()
                }
            }
        }
        val home = UserDriver.startHome()
        AppConfigurationManager.getInstance().loadConfiguration("{\"user_interface\":{\"orderingEnabled\":true}}")
        UserDriver.tap(home.findViewById<View>(com.ralnotra.homedashboard.R.id.text_left_button))
        return UserDriver.nextActivity(home) as OrderActivity
    }

    /**
     * Home, More, Recents & Faves: the fulfillment selector (one-app delivery, as shipped, asks a
     * signed-in customer with an empty bag how to order first), its Pickup row once it names
     * [restaurant] (null: any): the recents and favourites screen.
     */
    fun recentsAndFavesFromHome(restaurant: String? = null): RecentAndFavActivity {
        // The app's local cache outlives a test: an earlier test's selector time or delivery would hide the selector.
        for (key in listOf("FULFILLMENT_SELECTOR_SCREEN_LAST_SEEN_TIME", "CACHE_KEY_ONE_APP_DELIVERY_STATUS_INFO")) {
            DataSourceHelper.getLocalCacheManagerDataSource().remove(key)
        }
        val home = UserDriver.startHome()
        UserDriver.tap(home.findViewById(7))
        val more = UserDriver.nextActivity(home) as MoreLandingActivity
        UserDriver.tap(UserDriver.row(more.window.decorView, "Recents & Faves")!!)
        val selector = UserDriver.nextActivity(more) as FulFillmentSelectorActivityV2
        val pickup = selector.findViewById<TextView>(com.ralnotra.orderv2.R.id.pickup_txt)
        UserDriver.waitUntil { pickup.text.contains(restaurant ?: "Pickup, ") }
        assertTrue(pickup.text.toString(), pickup.text.contains(restaurant ?: "Pickup, "))
        UserDriver.tap(selector.findViewById(com.ralnotra.orderv2.R.id.pickup_container))
        UserDriver.waitUntil { shadowOf(selector).peekNextStartedActivity() != null }
        return UserDriver.nextActivity(selector) as RecentAndFavActivity
    }
}
