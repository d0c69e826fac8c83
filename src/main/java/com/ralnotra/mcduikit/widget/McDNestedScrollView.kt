/*
 * A NestedScrollView under the kit's name. A defStyleAttr of 0 means no theme attribute supplies a
 * default style.
 */
package com.ralnotra.mcduikit.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

open class McDNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr)
