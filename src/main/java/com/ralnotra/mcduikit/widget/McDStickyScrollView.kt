package com.ralnotra.mcduikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import kotlin.math.max

/**
 * A scroll view whose descendants tagged [STICKY_TAG] ("sticky") stay pinned to its top edge once
 * the content has scrolled past them, and scroll on with the content when it comes back.
 */
open class McDStickyScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        pinStickyViews()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        pinStickyViews()
    }

    private fun pinStickyViews() {
        if (childCount == 0) return
        val content = getChildAt(0)
        stickyViews(content).forEach { view ->
            view.translationY = max(0, scrollY - topInContent(view, content)).toFloat()
        }
    }

    private fun stickyViews(view: View): List<View> = when {
        view.tag == STICKY_TAG -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { stickyViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The view's top edge within the scrolled content, leaving out any pinning offset. */
    private fun topInContent(view: View, content: View): Int {
        var top = 0
        var current = view
        while (current !== content) {
            top += current.top
            current = current.parent as View
        }
        return top
    }

    companion object {
        const val STICKY_TAG = "sticky"
    }
}
