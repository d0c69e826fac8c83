/*
 * Drives the real home and More screens with a signed-in user whose basket holds one product, then
 * opens the basket from More's toolbar. It checks that the first back removes the fragment in
 * basket_holder and only the second back finishes More. The ordering singleton and cart view model
 * persist across tests, so the teardown empties them.
 */
package com.ralnotra.order

import android.view.View
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.onWorker
import com.ralnotra.mcdcoreapp.common.activity.MoreLandingActivity
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.order.fragment.OrderBasketHolderFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The basket opened over the More tab: back closes the basket and leaves More open (the screen's
 * basket_holder holds the basket's holder fragment); a second back leaves More.
 */
@RunWith(RobolectricTestRunner::class)
class BasketBackFromMoreTest {

    private val start = StartState()
    private val ordering = OrderingManager.getInstance()

    @After
    fun restoreStartState() {
        // The basket is cleared on the worker and the cart info dropped before start.restore(), so
        // the product added here does not carry into the next test.
        onWorker { ordering.clearBasket().blockingGet() }
        CartViewModel.getInstance().cartInfo = null
        start.restore()
    }

    @Test
    fun backClosesTheBasketBeforeItLeavesMore() {
        TestBackend.signIn("Backer")
        // Restaurant 1002 is selected and its menu loaded before the basket is emptied and product
        // 100 added once, so the basket the toolbar opens starts from a known state.
        onWorker {
            ordering.setCurrentRestaurant(1002).blockingGet()
            ordering.loadMenu(1002, true, null).blockingGet()
            ordering.clearBasket().blockingGet()
            ordering.addProduct(CartProduct().apply { setProductCode(100); setQuantity(1) }).blockingGet()
        }
        val home = UserDriver.startHome()
        UserDriver.tap(home.findViewById(MORE_TAB))
        val more = UserDriver.nextActivity(home) as MoreLandingActivity
        UserDriver.tap(more.findViewById<View>(com.ralnotra.mcdcoreapp.R.id.toolbarRightButton))
        UserDriver.idle()
        assertTrue(holder(more) is OrderBasketHolderFragment)

        UserDriver.pressBack(more)
        Thread.sleep(600)
        UserDriver.idle()
        assertFalse("More stays open", more.isFinishing)
        assertNull("the basket is gone", holder(more))

        UserDriver.pressBack(more)
        assertTrue(more.isFinishing)
    }

    private fun holder(more: MoreLandingActivity) =
        more.supportFragmentManager.findFragmentById(com.ralnotra.mcdcoreapp.R.id.basket_holder)

    private companion object {
        // Used as a view id looked up on the home screen and tapped.
        const val MORE_TAB = 7
    }
}
