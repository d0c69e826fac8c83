/*
 * Turns a flat list of adjustable prices into per-choice-group price groups and passes them to
 * MenuPriceCalculator for the final total. buildProductMap groups the products by choice group,
 * and toMenuPriceGroups converts each group into a MenuPriceGroup. That group pairs the choice
 * group's adjust expressions with its products' prices.
 */
package com.ralnotra.domain.price

import androidx.annotation.VisibleForTesting
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.multiplatform.models.RichChoiceGroup
import javax.inject.Inject

class AdjustablePriceCalculatorUsecase @Inject constructor(
    private val priceCalculator: MenuPriceCalculator
){
    suspend fun calculatePrice(basePrice: Long, adjustablePrices: List<AdjustablePrice>): Long {
        return priceCalculator.calculatePrice(basePrice, toMenuPriceGroups(buildProductMap(adjustablePrices)))
    }

    @VisibleForTesting
    fun buildProductMap(adjustablePrices: List<AdjustablePrice>): HashMap<RichChoiceGroup, List<LightProduct>> {
        val adjustablePriceMap = HashMap<RichChoiceGroup, List<LightProduct>>()
        // Entries without a choice group are dropped here, so they never affect the price.
        val choiceGroups = adjustablePrices
            .mapNotNull { it.choiceGroup }
            .distinctBy { it }

        choiceGroups.forEach { choiceGroup ->
            val products = adjustablePrices.filter { it.choiceGroup == choiceGroup }
                .sortedBy { it.sortOrder }
                .map { it.product }

            adjustablePriceMap[choiceGroup] = products
        }
        return  adjustablePriceMap
    }

    @VisibleForTesting
    fun toMenuPriceGroups(adjustablePriceMap: HashMap<RichChoiceGroup, List<LightProduct>>): List<MenuPriceGroup> {
        // Groups come out in the HashMap's iteration order, not in input order.
        return adjustablePriceMap.map { (choiceGroup, products) ->
            MenuPriceGroup(
                adjusts = choiceGroup.adjust,
                prices = products.map { product ->
                    MenuPriceGroup.ProductPrice(
                        id = product.id,
                        baseProductPrice = product.price?.toLong() ?: 0L,
                        totalProductPrice = product.calculatePrice().toLong()
                    )
                }
            )
        }
    }
}
