package com.ralnotra.order.util

import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct

/**
 * The nutrition text of a product for the nutrition screens.
 */
class NutritionHelper {

    /**
     * The product's name and energy filled into the format given in args[0] ("%1$s: %2$s"), or
     * "name energy" without a format.
     */
    fun dataForNutrition(product: CartProduct, args: Array<String?>): String {
        val name = product.product?.productName ?: ""
        val energy = OrderHelperExtended.getDisplayCalories(product).toInt().toString()
        val format = args.firstOrNull()
        return if (format.isNullOrEmpty()) "$name $energy".trim() else String.format(format, name, energy)
    }
}
