package com.ralnotra.nutrition.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.nutrition.R

/**
 * Where the nutrition details go in the nutrition graph: the web page of a link (its address, and
 * whether the page shows a back button, hides its close cross and hides the bottom navigation).
 */
class NutritionDetailsFragmentDirections private constructor() {

    data class ActionNutritionDetailsFragmentToWebFragment(
        val url: String,
        val shouldShowBackButton: Boolean,
        val shouldHideCross: Boolean,
        val shouldHideBottomNavigation: Boolean
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.action_nutritionDetailsFragment_to_webFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("URL", url)
                putBoolean("should_show_back_button", shouldShowBackButton)
                putBoolean("should_hide_cross", shouldHideCross)
                putBoolean("should_hide_bottom_navigation", shouldHideBottomNavigation)
            }
    }

    companion object {
        @JvmStatic
        fun actionNutritionDetailsFragmentToWebFragment(
            url: String,
            shouldShowBackButton: Boolean,
            shouldHideCross: Boolean,
            shouldHideBottomNavigation: Boolean
        ): ActionNutritionDetailsFragmentToWebFragment =
            ActionNutritionDetailsFragmentToWebFragment(url, shouldShowBackButton, shouldHideCross, shouldHideBottomNavigation)
    }
}
