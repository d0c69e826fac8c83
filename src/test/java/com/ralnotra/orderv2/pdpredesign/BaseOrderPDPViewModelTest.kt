/*
 * Builds a cart item from a meal whose only choice menu offers three drinks, then checks the
 * item's id, quantity and reference and the modifiers written under choice "0".
 */
package com.ralnotra.orderv2.pdpredesign

import com.google.gson.Gson
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.domain.orders.OutageDomain
import com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade
import com.ralnotra.orderv2.ui.model.Base
import com.ralnotra.orderv2.ui.model.ChoiceMenuLookup
import com.ralnotra.orderv2.ui.model.ChoiceOption
import com.ralnotra.orderv2.ui.model.Product
import com.ralnotra.orderv2.ui.model.ProductLookup
import com.ralnotra.orderv2.ui.model.ProductTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** The product details screen turns the chosen product and its choices into the bag's cart item. */
class BaseOrderPDPViewModelTest {

    /**
     * A proxy that answers every call with null; building the cart item is expected not to rely on
     * the outage or channel menu domain.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun eachChoiceOfAMenuGetsARunningModifierKey() {
        val drinks = ChoiceMenuLookup("5", "Drink", arrayListOf(
            ChoiceOption("11", "Cola", null, 2, null),
            ChoiceOption("12", "Tea", null, 0, null),
            ChoiceOption("13", "Water", null, 1, null)
        ))
        val lookup = ProductLookup("7", ProductTypeEnum.MEALS, Base("7", 0.0, 0.0), arrayListOf(), arrayListOf(), arrayListOf(drinks))
        val facade = PDPDataFacade(product = Product("7", "1", "Meal", null, ProductTypeEnum.MEALS, arrayListOf(), lookup))
        // One increment brings the quantity to the 2 asserted below.
        facade.incrementQuantity()

        val item = BaseOrderPDPViewModel(unused<OutageDomain>(), unused<ChannelMenuDomain>()).buildCartItem(facade, arrayListOf())

        assertEquals(7L, item.id)
        assertEquals(2, item.quantity)
        assertEquals("7", item.reference.id)
        @Suppress("UNCHECKED_CAST")
        val modifiers = Gson().fromJson(item.choices["0"], Map::class.java) as Map<String, Map<String, Any>>
        // The three options get keys "0", "1" and "2" in that order.
        assertEquals(listOf("0", "1", "2"), modifiers.keys.toList())
        // In an untyped map Gson reads JSON numbers as Double, hence 11.0 rather than 11.
        assertEquals(listOf(11.0, 11.0, 13.0), modifiers.values.map { it["ID"] })
    }
}
