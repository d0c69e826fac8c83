package com.ralnotra.mcdcoreapp.nutrition.fragment

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

/**
 * The nutrition disclaimer that the product details show at their top or bottom: the same view as the
 * product list's (NutritionDisclaimerFragment), not yet attached to a parent.
 */
object DisclaimerFragment {

    /**
     * @param withPadding true gives the text the list's side and vertical padding; false leaves the text
     * flush with its container.
     * @param option no caller shows what it changes; the product details pass false, which is the plain view.
     */
    @JvmStatic
    fun createDisclaimerView(activity: Activity?, inflater: LayoutInflater, withPadding: Boolean, option: Boolean): View =
        NutritionDisclaimerFragment.getNutritionDisclaimerView(inflater, withPadding)
}
