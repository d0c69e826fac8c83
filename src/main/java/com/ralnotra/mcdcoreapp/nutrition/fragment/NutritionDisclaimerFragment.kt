package com.ralnotra.mcdcoreapp.nutrition.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.ralnotra.mcdcoreapp.R

/**
 * The nutrition disclaimer that the product list shows above or below its items: a text view with
 * the disclaimer's text, not yet attached to a parent.
 */
object NutritionDisclaimerFragment {

    /**
     * @param withPadding true gives the text the list's side and vertical padding; false leaves
     * the text flush with its container.
     */
    @JvmStatic
    fun getNutritionDisclaimerView(inflater: LayoutInflater, withPadding: Boolean): View {
        val view = inflater.inflate(R.layout.nutrition_disclaimer_view, null, false)
        val text: TextView = view.findViewById(R.id.nutrition_disclaimer_text)
        if (!withPadding) {
            text.setPadding(0, 0, 0, 0)
        }
        return view
    }
}
