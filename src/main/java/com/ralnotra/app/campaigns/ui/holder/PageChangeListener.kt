/*
 * Keeps the pagination indicator and the slider holder's current page in step with the ViewPager.
 * Only page selection is handled, and the scroll callbacks do nothing.
 */
package com.ralnotra.app.campaigns.ui.holder

import androidx.viewpager.widget.ViewPager
import com.ralnotra.mcdcoreapp.common.view.HomePaginationLinearLayout

open class PageChangeListener(
    private val holder : SliderViewHolder,
    val pagination : HomePaginationLinearLayout
) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position : Int, positionOffset : Float, positionOffsetPixels : Int) {

    }

    override fun onPageSelected(position : Int) {
        pagination.setPage(position)
        SliderViewHolder.setCurrentPage(holder, position)
    }
}
