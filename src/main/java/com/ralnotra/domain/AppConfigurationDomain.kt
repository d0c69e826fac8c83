/*
 * Declares read-only checks for whether allergen and nutrition disclaimers show.
 */
package com.ralnotra.domain

interface AppConfigurationDomain {
    fun isAllergenDisclaimerEnabled(): Boolean
    fun isNutritionDisclaimerEnabled(): Boolean
}
