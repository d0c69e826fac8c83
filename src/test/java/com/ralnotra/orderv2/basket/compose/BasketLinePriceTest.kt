/*
 * Draws a discounted basket line and a full-priced one with renderItem inside one Compose host,
 * then checks every dollar-prefixed text the host shows.
 */
package com.ralnotra.orderv2.basket.compose

import androidx.compose.foundation.layout.Column
import com.ralnotra.components.ComposeHost
import com.ralnotra.domain.basket.BasketItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The prices of the basket's lines, as the basket screen draws them. */
@RunWith(RobolectricTestRunner::class)
class BasketLinePriceTest {

    @Test
    fun aDiscountedLineShowsItsOriginalPriceAndAFullPricedLineOnlyItsPrice() {
        // Original 599 and final 399 differ, so this line is expected to show both $5.99 and
        // $3.99.
        val discounted = BasketItem(id = 1, itemTitle = "Burger", originalAmount = 599, finalAmount = 399, quantity = 1)
        // Equal original and final amounts, so only $2.50 is expected for this line.
        val fullPriced = BasketItem(id = 2, itemTitle = "Fries", originalAmount = 250, finalAmount = 250, quantity = 1)
        val host = ComposeHost {
            Column {
                listOf(discounted, fullPriced).forEach {
                    // The currency formatter passed here splits cents into dollars and remainder,
                    // so 599 gives 5 and 99, "$5.99"; the other lambdas do nothing or echo titles.
                    renderItem(
                        item = it,
                        quantityOptions = listOf("1", "2"),
                        calorieFormatter = { _, item -> "${item.totalEnergy} Cal" },
                        customizationFormatter = { _, customization, _ -> customization.customizationTitle },
                        choiceFormatter = { _, choice, _ -> choice.choiceTitle },
                        onRemove = {},
                        onEdit = {},
                        currencyFormatter = { cents -> "$%d.%02d".format(cents / 100, cents % 100) },
                        onQuantityChanged = { _, _, _ -> }
                    )
                }
            }
        }
        // Calorie texts end in " Cal" and don't start with "$", so only the formatted prices
        // remain.
        val prices = host.texts().filter { it.startsWith("$") }
        // Sorting removes draw order from the check; three prices rather than four means the
        // full-priced line shows its price once.
        assertEquals(listOf("$2.50", "$3.99", "$5.99"), prices.sorted())
    }
}
