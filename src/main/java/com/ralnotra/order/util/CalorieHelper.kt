package com.ralnotra.order.util

import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager

/**
 * Whether the market shows the energy of products and the nutrition table.
 */
object CalorieHelper {

    @JvmStatic
    fun shouldShowNutritionInfo(): Boolean =
        AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.order.display_nutrition")

    @JvmStatic
    fun shouldShowNutritionTable(): Boolean =
        AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.order.display_nutrition_table")
}
