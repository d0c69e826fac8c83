package com.ralnotra.plpredesign.ui.customview

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/** The product list's tabs of sub-categories (FragmentNewPlpBinding.tabLayoutView). */
class CustomiseTabLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabLayout(context, attrs)
