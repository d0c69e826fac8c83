package com.ralnotra.mcduikit.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

open class McDGridLayoutManager(
    context: Context?,
    spanCount: Int,
    orientation: Int,
    reverseLayout: Boolean
) : GridLayoutManager(context, spanCount, orientation, reverseLayout)
