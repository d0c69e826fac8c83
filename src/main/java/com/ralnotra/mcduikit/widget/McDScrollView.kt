/*
 * A ScrollView under the kit's name. Without a given style it takes the theme's scrollViewStyle,
 * as the platform view does.
 */
package com.ralnotra.mcduikit.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

open class McDScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.scrollViewStyle
) : ScrollView(context, attrs, defStyleAttr)
