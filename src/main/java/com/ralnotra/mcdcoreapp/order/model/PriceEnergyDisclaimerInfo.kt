package com.ralnotra.mcdcoreapp.order.model

import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager

/**
 * The price and energy line of a product ("$3.00  250 Cal"), and for a reward its price before
 * and after the reward.
 */
class PriceEnergyDisclaimerInfo {
    var priceText: String? = null
    var caloriesText: String? = null
    var revisedPriceText: String? = null

    /** The price, then the energy where the market shows nutrition. */
    val priceCaloriesDisclaimerText: String
        get() = join(priceText, caloriesText.takeIf { showNutrition() })

    /**
     * The reward's price, its revised price and its energy; only the revised price where the
     * market hides the loyalty discount.
     */
    val rewardPriceCaloriesTextForDetail: String
        get() {
            val hidePrice = AppConfigurationManager.getInstance().getBooleanForKey("loyalty.reward.hideLoyaltyDiscountPrice")
            return join(priceText.takeUnless { hidePrice }, revisedPriceText, caloriesText.takeIf { showNutrition() })
        }

    /** The price and energy text of a meal as the product list shows it (price, then energy). */
    fun getPriceDisclaimerTextForMeal(): String = priceCaloriesDisclaimerText

    private fun join(vararg parts: String?): String = parts.filterNot { it.isNullOrEmpty() }.joinToString("  ")

    // Nutrition is shown unless the market turns it off.
    private fun showNutrition(): Boolean {
        val configuration = AppConfigurationManager.getInstance()
        return !configuration.hasKey("user_interface.order.display_nutrition") ||
            configuration.getBooleanForKey("user_interface.order.display_nutrition")
    }
}
