package com.ralnotra.mcdcoreapp.common.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A row of dots, one a page, the dot of the page shown drawn solid and the others faint.
 */
class HomePaginationLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** The page whose dot is solid. */
    var page = 0
        private set

    /** Shows one dot for each of the count pages; none when there is only one. */
    fun setPageCount(count: Int) {
        removeAllViews()
        if (count < 2) {
            return
        }
        val size = (DOT_DP * resources.displayMetrics.density).toInt()
        for (i in 0 until count) {
            val dot = View(context)
            dot.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(DOT_COLOR)
            }
            addView(dot, LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        setPage(page.coerceAtMost(count - 1))
    }

    fun setPage(position: Int) {
        page = position
        for (i in 0 until childCount) {
            getChildAt(i).alpha = if (i == position) 1f else FAINT
        }
    }

    companion object {
        private const val DOT_DP = 8
        private const val DOT_COLOR = 0xFF000000.toInt()
        private const val FAINT = 0.3f
    }
}
