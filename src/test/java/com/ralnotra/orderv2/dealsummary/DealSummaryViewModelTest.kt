/*
 * Builds a DealSummaryViewModel over a basket proxy, then checks the single selection it loads and
 * how it formats a price.
 */
package com.ralnotra.orderv2.dealsummary

import com.ralnotra.domain.basket.BasketDomain
import com.ralnotra.multiplatform.models.RichCurrency
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The deal summary loads its deal info on creation and prices in the basket's currency. */
class DealSummaryViewModelTest {

    /**
     * Only getCurrency is answered: symbol "$", 2 decimal digits, "." as separator; any other
     * basket call throws with the method's name.
     */
    private val basket = Proxy.newProxyInstance(
        BasketDomain::class.java.classLoader, arrayOf(BasketDomain::class.java)
    ) { _, method, _ ->
        if (method.name == "getCurrency") RichCurrency("$", 2, ".")
        else throw UnsupportedOperationException(method.name)
    } as BasketDomain

    @Test
    fun dealInfoIsLoadedAndPricesUseTheBasketCurrency() {
        val model = DealSummaryViewModel(basket)
        // single() fails unless exactly one selection is present right after construction.
        val choice = model.state.value.selectionList.single()
        assertEquals("Deal Info", choice.title)
        assertEquals(200, choice.calories)
        assertEquals(4, choice.customizations?.size)
        assertTrue(choice.selectionExists)
        // 1234 with two decimal digits splits into 12 and 34, hence "$12.34".
        assertEquals("$12.34", model.formatPrice(1234))
    }
}
