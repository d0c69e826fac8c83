/*
 * Adds meal helpers to Product: isMeal checks for the ITEM_AND_MEALS type, and a display string
 * joins the meal option's formatted price and energy range with two spaces.
 */
package com.ralnotra.orderv2.ui.model.extension

import com.ralnotra.orderv2.ui.model.Product
import com.ralnotra.orderv2.ui.model.ProductTypeEnum
import com.ralnotra.orderv2.util.NutritionHelper
import com.ralnotra.orderv2.util.product.ProductPriceHelper

/**
 * Meal options are read at this index, so a meal product needs at least two options.
 */
const val MEAL_OPTION_INDEX = 1

/**
 * Format string with price and nutritional values
 */
fun Product.getDisplayMealPriceAndNutrition() =
    if (options.isNotEmpty() && isMeal) {
        ProductPriceHelper.getPriceWithCurrencyFormat(options[MEAL_OPTION_INDEX].price / 100) +
                "  " +
                NutritionHelper.getNutritionWithUnit(
                    options[MEAL_OPTION_INDEX].minEnergy,
                    options[MEAL_OPTION_INDEX].maxEnergy
                )
    } else {
        ""
    }

val Product.isMeal
    get() = type == ProductTypeEnum.ITEM_AND_MEALS
