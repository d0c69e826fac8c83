package com.ralnotra.nutrition.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import com.ralnotra.nutrition.viewmodel.LayoutMarginsHolderModel

/**
 * The binding adapters of the nutrition layouts. A null value leaves the view as the layout made it.
 */
object NutritionBindingAdapter {

    @JvmStatic
    @BindingAdapter("visible")
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("textColorResource")
    fun setTextColorResource(view: TextView, colorRes: Int?) {
        colorRes?.let { view.setTextColor(ContextCompat.getColor(view.context, it)) }
    }

    @JvmStatic
    @BindingAdapter("textStyleResource")
    fun setTextStyleResource(view: TextView, styleRes: Int?) {
        styleRes?.let { TextViewCompat.setTextAppearance(view, it) }
    }

    @JvmStatic
    @BindingAdapter("layoutMargins")
    fun setLayoutMargins(view: View, margins: LayoutMarginsHolderModel?) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        margins ?: return
        params.marginStart = margins.marginStart
        params.topMargin = margins.marginTop
        params.marginEnd = margins.marginEnd
        params.bottomMargin = margins.marginBottom
        view.layoutParams = params
    }
}
