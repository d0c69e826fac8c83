package com.ralnotra.order

import android.view.View
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.locationOn
import com.ralnotra.app.UserDriver.onWorker
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.order.activity.OrderActivity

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
}
