package com.ralnotra.order.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.order.R
import com.ralnotra.order.nutrition.util.EnergyInfoHelper

/**
 * A product row of a deal's choice list (DealsProductListAdapter): the product's name, image and
 * calories, the selection marks, and the out-of-stock notice. The customisation lines and the
 * favourite mark are in the favourites' layouts only.
 */
class OrderChoiceViewHolderExtended(view: View) : MainViewHolder(view) {
    val itemContainer: View = view.findViewById(R.id.choice_item_container)
    val contentLayout: View? = view.findViewById(R.id.choice_content_layout)
    val mTitle: TextView = view.findViewById(R.id.choice_title)
    val mCalories: TextView = view.findViewById(R.id.choice_calories)
    val productImage: ImageView = view.findViewById(R.id.choice_product_image)
    val selectedIndicator: View = view.findViewById(R.id.choice_selected_indicator)
    val choiceIndicator: View = view.findViewById(R.id.choice_indicator)
    val outageLayout: View = view.findViewById(R.id.choice_outage_layout)
    val errorIcon: View = view.findViewById(R.id.choice_error_icon)
    val mErrorText: TextView = view.findViewById(R.id.choice_error_text)
    val favoriteIcon: View? = view.findViewById(R.id.choice_favorite_icon)
    val mCustomizationText: TextView? = view.findViewById(R.id.choice_customization_text)
    val customizationOutageLayout: View? = view.findViewById(R.id.choice_customization_outage_layout)
    val mCutomizationItemText: TextView = view.findViewById(R.id.choice_customization_outage_text)

    /**
     * The product's energy per item under its name (markets that show nutrition on choices).
     */
    fun showNutritionalInfo(product: Product) {
        mCalories.text = EnergyInfoHelper.getCaloriePerItemText(product, 1)
        mCalories.visibility = View.VISIBLE
    }
}
