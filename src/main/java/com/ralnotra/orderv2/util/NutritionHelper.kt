/*
 * Formats energy values as text: each value is divided by 1000, rounded to the nearest whole
 * number and followed by the unit string read from app configuration under
 * "interface.nutritionalInfo.energyUnit".
 */
package com.ralnotra.orderv2.util

import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import kotlin.math.roundToInt

class NutritionHelper {

    companion object {
        fun getNutritionWithUnit(minEnergy: Double, maxEnergy: Double): String {
            // The !! throws if configuration has no string for the unit key.
            val energyString = AppConfigurationManager.getInstance().getStringForKey("interface.nutritionalInfo.energyUnit")!!
            // Equal bounds print one number; otherwise an en dash joins both, so 250000 and 480000
            // give "250–480" then the unit.
            return if (minEnergy == maxEnergy) {
                "${calculateNutrition(minEnergy).roundToInt()} $energyString"
            } else {
                "${calculateNutrition(minEnergy).roundToInt()}\u2013${calculateNutrition(maxEnergy).roundToInt()} $energyString"
            }
        }

        fun getNutritionWithUnit(nutrition: Double): String {
            val energyString = AppConfigurationManager.getInstance().getStringForKey("interface.nutritionalInfo.energyUnit")!!
            return "${calculateNutrition(nutrition).roundToInt()} $energyString"
        }

        private fun calculateNutrition(nutritionValue: Double): Double {
            return nutritionValue / 1000
        }

        enum class NutritionType {
            CALORIES,
            KILO_CALORIES,
            KILO_JOULES,
            JOULES
        }
    }
}
