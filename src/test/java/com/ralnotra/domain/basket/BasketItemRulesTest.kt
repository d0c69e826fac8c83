/*
 * Builds BasketItem, Choice and Customization values with only an error set and checks
 * isUnavailable. This includes an outage nested two levels down, inside a choice's customization
 * list.
 */
package com.ralnotra.domain.basket

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which basket errors make an item unavailable (outage errors, at any depth). */
class BasketItemRulesTest {

    @Test
    fun onlyOutageErrorsMakeAnItemUnavailable() {
        assertTrue(BasketItem(error = BasketItemError.PRODUCT_OUTAGE).isUnavailable)
        assertFalse(BasketItem(error = BasketItemError.QUANTITY_TOO_LARGE).isUnavailable)

        val outOfStockCustomization = Customization(error = BasketItemError.OUTAGE)
        val choice = Choice(customizations = listOf(Customization(), outOfStockCustomization))
        // The outage sits on the second customization of the item's only choice, so the rule must
        // look past the first customization, which has no error.
        assertTrue(BasketItem(choices = listOf(choice)).isUnavailable)
        assertFalse(BasketItem(choices = listOf(Choice(error = BasketItemError.INVALID))).isUnavailable)
    }
}
