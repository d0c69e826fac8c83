/*
 * Shows one checkable indicator view per page in a horizontal RecyclerView and keeps the checked
 * one in step with a ViewPager. The constructor installs its own layout manager and makes itself
 * the adapter. attach registers it for page changes. It starts with no items, so setPageCount must
 * supply them. Each page selection rebinds the old and new indicators and may scroll the strip.
 */
package com.ralnotra.app.bonus.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import kotlin.math.max
import kotlin.math.min

class PagerIndicatorAdapter(private val recyclerView: RecyclerView,
                            private val indicatorLayoutId: Int) :
        RecyclerView.Adapter<PagerIndicatorAdapter.ViewHolder>(),
        ViewPager.OnPageChangeListener {

    private val layoutManager = LinearLayoutManager(recyclerView.context,
            RecyclerView.HORIZONTAL, false)
    private var pageCount = 0
    private var currentPage = 0

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = this
    }

    fun attach(pager: ViewPager) {
        pager.addOnPageChangeListener(this@PagerIndicatorAdapter)
    }

    fun detach(pager: ViewPager) {
        pager.removeOnPageChangeListener(this@PagerIndicatorAdapter)
    }

    override fun getItemCount() = pageCount

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder.itemView as Checkable).isChecked = position == currentPage
        holder.itemView.isEnabled = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(parent.context)
                    .inflate(indicatorLayoutId, parent, false))

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // With no pages there is nothing to rebind or scroll to.
        if (pageCount == 0) return
        notifyItemChanged(currentPage)
        notifyItemChanged(position)
        currentPage = position
        // Indicator position to bring into view around the selected page
        val scrollToIndex = if (position < 3) {
            0
        } else if (position < pageCount / 2) {
            position - 3
        } else if (position < pageCount - 4) {
            position + 3
        } else {
            pageCount - 1
        }
        if (scrollToIndex < layoutManager.findFirstCompletelyVisibleItemPosition() ||
                scrollToIndex > layoutManager.findLastCompletelyVisibleItemPosition()) {
            recyclerView.postDelayed({
                recyclerView.smoothScrollToPosition(scrollToIndex)
            }, 200L)
        }
    }

    fun setPageCount(pageCount: Int) {
        this.pageCount = pageCount
        // Keeps the selection in range: with 3 pages a current page of 5 becomes 2, and with 0
        // pages min yields -1, which max turns into 0.
        currentPage = max(0, min(pageCount - 1, currentPage))
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
