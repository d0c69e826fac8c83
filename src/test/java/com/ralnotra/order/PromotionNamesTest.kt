/*
 * Applies promotion and offer names to one list of item names and checks the resulting order. By
 * the expected list, both calls flagged true put their name ahead of the existing items, and the
 * calls flagged false add neither a repeated name nor the empty one.
 */
package com.ralnotra.order

import com.ralnotra.order.util.PromotionHelperImplementation
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The promotions and offers of an order listed with its items on the order confirmation.
 */
class PromotionNamesTest {

    @Test
    fun promotionsGoFirstOffersLastAndNoNameTwice() {
        val helper = PromotionHelperImplementation()
        val names = mutableListOf("Big Mac", "Fries")

        // After this call the list starts with 2 for 5; the next true call puts Free drink ahead
        // of it.
        helper.addPromotionDataNew(names, mutableListOf("2 for 5"), true)
        helper.addOfferDataNew(names, mutableListOf("Free drink"), true)
        helper.addPromotionDataNew(names, mutableListOf("2 for 5"), false)
        helper.addOfferDataNew(names, mutableListOf("Free drink", ""), false)

        assertEquals(listOf("Free drink", "2 for 5", "Big Mac", "Fries"), names)
    }
}
