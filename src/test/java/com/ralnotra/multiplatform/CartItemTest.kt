/*
 * Prices a meal with a quantity, one choice and one customization, then turns it into a CartItem
 * and back through a catalog of products keyed by id. It checks that quantity, choice and price
 * survive the round trip.
 */
package com.ralnotra.multiplatform

import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.multiplatform.models.LightProductModifier
import com.ralnotra.multiplatform.models.LightProductType
import com.ralnotra.multiplatform.models.RichLocalization
import org.junit.Assert.assertEquals
import org.junit.Test

/** A configured product goes into the cart (CartItem) and comes back with its price. */
class CartItemTest {

    /**
     * Product with an empty localization and null for the last two constructor arguments.
     */
    private fun product(id: Long, type: LightProductType, price: Int) =
        LightProduct(id, RichLocalization.getEmpty(), type, price, null, null)

    @Test
    fun mealWithChoiceAndCustomizationRoundTripsThroughTheCart() {
        val meal = product(1, LightProductType.MEAL, 500)
        meal.setQuantity(2)
        meal.addChoice(0, product(2, LightProductType.ITEM, 100))
        meal.addCustomization(product(3, LightProductType.CUSTOMIZATION, 50).apply { setCustomizationIndex(1) })
        // (500 + 100 + 50) per meal, twice.
        assertEquals(1300, meal.calculatePrice())

        val cartItem = meal.toCartItem(isTopLevel = true)
        assertEquals(2, cartItem.quantity)
        // The customization is listed under its id as a string key.
        assertEquals(linkedMapOf("3" to 1), cartItem.customizations)

        // Fresh catalog products with no quantity or choices, so anything the restored meal has
        // comes from the cart item.
        val catalog = hashMapOf(
            1L to product(1, LightProductType.MEAL, 500),
            2L to product(2, LightProductType.ITEM, 100),
            3L to product(3, LightProductType.CUSTOMIZATION, 50)
        )
        val restored = cartItem.toLightProduct(catalog)!!
        assertEquals(LightProductModifier.MealAmount(2), restored.amount)
        // Choice slot 0 holds product 2 again.
        assertEquals(listOf(2L), restored.choices!![0]!!.map { it.id })
        assertEquals(1300, restored.calculatePrice())
    }
}
