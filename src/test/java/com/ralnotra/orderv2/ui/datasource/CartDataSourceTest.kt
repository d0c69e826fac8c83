/*
 * Drives CartDataSource over a saved cart: repeated adds of one item id merge into one line, and
 * the bag and per-product limit checks are traced against the quantities added. A second test
 * converts the bag into the cart-with-map form and reads the item's quantity back.
 */
package com.ralnotra.orderv2.ui.datasource

import com.ralnotra.androidsdk.channelmenu.network.internal.CartRequestManager
import com.ralnotra.androidsdk.channelmenu.network.model.cart.Cart
import com.ralnotra.androidsdk.channelmenu.network.model.cart.CartItem
import com.ralnotra.androidsdk.channelmenu.network.model.cart.CartWithCartItemWithMap
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The order screens' bag: a repeated item adds to its line, and the bag and per-product limits
 * count what is already in the bag (edit flow: only the new quantity).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CartDataSourceTest {
    private fun item(id: Long, quantity: Int) = CartItem().apply { setID(id); setQuantity(quantity) }

    @Test
    fun repeatedItemAddsToItsLineAndLimitsCountTheBag() {
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        // Saves an empty cart first so the totals below count only these adds.
        CartRequestManager.saveCart(Cart())
        val bag = CartDataSource()

        bag.addItem(item(1, 2))
        bag.addItem(item(1, 2))
        bag.addItem(item(2, 1))
        // Item 1 added twice at 2 merges to 4, plus item 2 at 1, gives 5 over two lines.
        assertEquals(5, bag.getTotalQuantity())
        assertEquals(2, bag.getCart().items.size)

        // With a bag limit of 6: 5 + 2 = 7 exceeds it, while 5 + 1 = 6 does not.
        assertTrue(bag.exceedsBagLimit(item(3, 2), 6))
        assertFalse(bag.exceedsBagLimit(item(3, 1), 6))
        // Item 1 already holds 4, so 4 + 3 = 7 exceeds 6; in the edit flow only the new 3 counts,
        // which stays within it.
        assertTrue(bag.exceedsProductLimit(item(1, 3), 6, isEditFlow = false))
        assertFalse(bag.exceedsProductLimit(item(1, 3), 6, isEditFlow = true))
        // Item 9 is not in the bag, but 30 alone is over 6.
        assertTrue(bag.exceedsProductLimit(item(9, 30), 6, isEditFlow = false))
    }

    @Test
    fun aBagItemWithoutChoicesIsConvertedForTheCartTotal() {
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        val bag = CartDataSource()
        bag.addItem(item(7, 2))

        // finally takes the item out again even if the conversion throws.
        val sent = try { CartWithCartItemWithMap(bag.getCart()) } finally { bag.removeItem(item(7, 2)) }
        assertEquals(2, sent.items.single { it.id == 7L }.quantity)
    }
}
