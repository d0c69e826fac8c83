/*
 * Builds the price-and-calorie text for an offer detail and a spoken version of it for
 * accessibility. Both read their configuration flags from AppConfigurationManager each time they
 * are called.
 */
package com.ralnotra.offer.orderv2.utils

import android.content.Context
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.offer.R

object PriceHelper {

    fun getPriceCaloriesTextForDetail(price: String, revisedPrice: String, calorie: String?): String? {
        var textPriceCalories = "";
        // With the hide flag set, only the revised price is shown. Otherwise both prices appear:
        // for example, "$5", "$4" and "300 Cal" give "$5  $4  300 Cal".
        if (AppConfigurationManager.getInstance().getBooleanForKey("loyalty.reward.hideLoyaltyDiscountPrice")) {
            if (!AppCoreUtils.isEmpty(revisedPrice)) {
                textPriceCalories += revisedPrice
            }
        } else {
            if (AppCoreUtils.isNotEmpty(price)){
                textPriceCalories += price
            }
            if (!AppCoreUtils.isEmpty(revisedPrice)) {
                // Parts are separated by two spaces, so when price is empty the result begins with
                // those spaces.
                textPriceCalories += "  " + revisedPrice
            }
        }
        if (!AppCoreUtils.isEmpty(calorie) && shouldShowNutritionInfo()) {
            textPriceCalories += "  " + calorie
        }
        return textPriceCalories
    }

    fun getTextOfAccessibilityForReward(price: String, revisedPrice: String, calorie: String?,
                                        context: Context):String {
        var textPriceCalories = ""
        // Both prices are always inserted between the "was" and "now" strings, even when they are
        // empty.
        textPriceCalories += context.getString(R.string.acs_was) + " " + price + " " +
                context.getString(R.string.acs_now) + " " + revisedPrice + " "

        if (!AppCoreUtils.isEmpty(calorie) && shouldShowNutritionInfo()) {
            // The calorie value follows the trailing space directly, and the calories string is
            // appended right after it with no separator.
            textPriceCalories +=  calorie + context.getString(R.string.acs_calories)
        }
        return textPriceCalories
    }

    // Nutrition is shown unless the setting is configured and turned off
    private fun shouldShowNutritionInfo(): Boolean {
        return (!AppConfigurationManager.getInstance().hasKey("user_interface.order.display_nutrition")
                || AppConfigurationManager.getInstance().getBooleanForKey("user_interface.order.display_nutrition"))
    }

}
