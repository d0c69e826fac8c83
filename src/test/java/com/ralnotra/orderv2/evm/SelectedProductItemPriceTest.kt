/*
 * Runs buildProductMap on three selected items, two in one choice group and one in none, and
 * checks that only the group becomes a key and that its products come in ascending default-index
 * order.
 */
package com.ralnotra.orderv2.evm

import com.ralnotra.domain.price.AdjustablePriceCalculatorUsecase
import com.ralnotra.domain.price.MenuPriceCalculator
import com.ralnotra.javascript.JavaScriptEvaluator
import com.ralnotra.multiplatform.models.OptionType
import com.ralnotra.multiplatform.models.PriceEnergyPair
import com.ralnotra.multiplatform.models.RichChoiceGroup
import com.ralnotra.multiplatform.models.RichLocalization
import com.ralnotra.multiplatform.models.RichProduct
import com.ralnotra.orderv2.evm.models.SelectedProductItem
import org.junit.Assert.assertEquals
import org.junit.Test

/** Selected meal items are priced per choice group, ordered by the index they hold in the group. */
class SelectedProductItemPriceTest {

    /**
     * The price is 100 times the id, so product 2 costs 200; every product has energy 200.
     */
    private fun product(id: Long) = RichProduct(
        id, RichLocalization("Side", "M", "Side $id", "side.png", "M"),
        PriceEnergyPair(price = 100 * id.toInt(), energy = 200), OptionType.Item, emptyList(), emptyList()
    )

    @Test
    fun selectedItemsAreGroupedByChoiceGroupInTheirIndexOrder() {
        // The group reuses a product's localization; its content plays no part in the assertions.
        val group = RichChoiceGroup(id = 1L, localization = product(9).localization, adjust = emptyList())
        // An evaluator that answers false and 0 to any script, so the calculator gets fixed
        // answers.
        val evaluator = object : JavaScriptEvaluator {
            override suspend fun evaluateJs(js: String) = false
            override suspend fun evaluateInteger(js: String) = 0
        }
        // Product 2 comes first with index 1 and product 1 last with index 0; product 3 has no
        // group.
        val map = AdjustablePriceCalculatorUsecase(MenuPriceCalculator(evaluator)).buildProductMap(
            listOf(
                SelectedProductItem(product(2), choiceGroup = group, choiceGroupProductDefaultIndex = 1),
                SelectedProductItem(product(3)),
                SelectedProductItem(product(1), choiceGroup = group, choiceGroupProductDefaultIndex = 0)
            )
        )
        // Product 3, which has no group, adds no key.
        assertEquals(listOf(group), map.keys.toList())
        // Index 0 before index 1 puts product 1 ahead of product 2, the reverse of their input
        // order.
        assertEquals(listOf(1L, 2L), map.getValue(group).map { it.id })
        // Prices follow the 100-per-id rule: 100 for product 1, 200 for product 2.
        assertEquals(listOf(100, 200), map.getValue(group).map { it.price })
    }
}
