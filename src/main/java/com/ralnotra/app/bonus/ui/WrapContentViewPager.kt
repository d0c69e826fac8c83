/*
 * A ViewPager whose height follows the page currently shown. A listener requests a new layout
 * whenever a page is selected. onMeasure then finds the child view for the current item through
 * the adapter, measures it at its natural height, and fixes the pager to exactly that height.
 */
package com.ralnotra.app.bonus.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class WrapContentViewPager : ViewPager {
    constructor(context: Context) : super(context) {
        addOnPageChangeListener()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addOnPageChangeListener()
    }

    private fun addOnPageChangeListener() {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                requestLayout()
            }
        })
    }

    private fun getViewForPosition(position: Int): View? {
        // A null adapter returns null, so the default measuring is used; an adapter of another
        // type fails the cast with an exception.
        val adapter = getAdapter() as BonusDealDetailsPagerAdapter? ?: return null
        val page = adapter.getObject(position)
        if (page != null) {
            // The children can include neighbouring pages kept alive offscreen, so the one
            // matching the current page object is picked.
            for (childIndex in 0 until getChildCount()) {
                val child = getChildAt(childIndex)
                if (adapter.isViewFromObject(child, page)) {
                    return child
                }
            }
        }
        return null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        val childView = getViewForPosition(getCurrentItem())
        if (childView != null) {
            // The width respects the pager's horizontal padding and the child's layout width, and
            // an UNSPECIFIED height lets the child report its full content height.
            childView.measure(
                getChildMeasureSpec(
                    widthMeasureSpec,
                    paddingLeft + paddingRight,
                    childView.getLayoutParams().width
                ),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            // For example, a child that measures 480 pixels makes the pager exactly 480 pixels
            // tall.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(childView.measuredHeight, MeasureSpec.EXACTLY)
        }
        // If no child matches yet, for instance before the page is created, the original height
        // spec is passed through unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
