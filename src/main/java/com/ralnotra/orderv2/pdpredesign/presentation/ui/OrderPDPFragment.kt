package com.ralnotra.orderv2.pdpredesign.presentation.ui

import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import com.ralnotra.orderv2.R

/**
 * Needs a non-null TextView. Selected gets the enabled appearance; anything else gets the disabled
 * one.
 */
@BindingAdapter("cta_eligibility")
fun setTitleViewStyle(titleView: TextView?, isSelected: Boolean) {
    TextViewCompat.setTextAppearance(titleView!!, when {
        isSelected -> R.style.Theme_McD_Product_PDP_Dimension_Enable
        else -> R.style.Theme_McD_Product_PDP_Dimension_Disable
    })
}
