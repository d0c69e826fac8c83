/*
 * Computes a total price by turning each group's adjust expressions into concrete scripts,
 * evaluating them as JavaScript integers and adding the results to the base price.
 */
package com.ralnotra.domain.price

import androidx.annotation.VisibleForTesting
import com.ralnotra.javascript.JavaScriptEvaluator

class MenuPriceCalculator(
    private val evaluator: JavaScriptEvaluator
) {

    private suspend fun calculateAdjustPrices(adjust: List<String>): List<Int> {
        return adjust.map { evaluator.evaluateInteger(it) }
    }

    suspend fun calculatePrice(basePrice: Long, priceGroups: List<MenuPriceGroup>): Long {
        if (priceGroups.isEmpty()) {
            // Without groups no expression is evaluated and the base price is returned unchanged.
            return basePrice
        }

        val adjustExpressions = mutableListOf<String>()

        priceGroups.forEach { priceGroup ->
            val priceExpressions = buildAdjustExpressions(priceGroup)
            adjustExpressions.addAll(priceExpressions)
        }

        val results = calculateAdjustPrices(adjustExpressions)

        // The integer results are added to the Long base; for example, base 500 with results 100
        // and -20 gives 580.
        return results.fold(basePrice) { total, adjustPrice -> total + adjustPrice }
    }

    @VisibleForTesting
    fun buildAdjustExpressions(priceGroup: MenuPriceGroup): List<String> {
        // zip pairs the i-th adjust with the i-th price and stops at the shorter list, so extra
        // entries on either side are ignored.
        return priceGroup.adjusts.zip(priceGroup.prices).mapIndexed { index, (priceGroup, price) ->
            applyPriceTemplate(index, priceGroup, price)
        }
    }

    // Substitutes the product's base price, total price and id into the adjust expression.
    @VisibleForTesting
    fun applyPriceTemplate(index: Int, adjust: String, pricing: MenuPriceGroup.ProductPrice): String {
        // Only placeholders carrying this entry's own index are filled. For example, at index 1,
        // "p[1]-b[1]" with prices 350 and 200 becomes "350-200". The indexed "s" is replaced
        // before the bare one because the word-boundary regex would also match the "s" in
        // "s[...]".
        return adjust
            .replace("b[$index]", pricing.baseProductPrice.toString())
            .replace("p[$index]", pricing.totalProductPrice.toString())
            .replace("s[$index]", pricing.id?.toString() ?: "")
            .replace("\\bs\\b".toRegex(), pricing.id?.toString() ?: "")
    }
}
