package com.ralnotra.loyalty.dashboard.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.loyalty.dashboard.viewmodel.DealsLoyaltyViewAllViewModel

/**
 * The list of the "view all" screen (activity_loyalty_view_all's viewAllList): it tells its view
 * model which section is at the top as it scrolls, and goes to a section when its tab is tapped.
 */
class ViewAllRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var viewModel: DealsLoyaltyViewAllViewModel? = null

    private val sectionScrollListener = object : OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val manager = layoutManager as? LinearLayoutManager ?: return
            viewModel?.onListScrolled(manager.findFirstVisibleItemPosition())
        }
    }

    fun setViewModel(viewModel: DealsLoyaltyViewAllViewModel) {
        this.viewModel = viewModel
        removeOnScrollListener(sectionScrollListener)
        addOnScrollListener(sectionScrollListener)
        viewModel.setSectionScroller { position ->
            (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
        }
    }
}
