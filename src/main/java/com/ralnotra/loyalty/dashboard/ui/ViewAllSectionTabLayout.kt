package com.ralnotra.loyalty.dashboard.ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import com.ralnotra.loyalty.dashboard.viewmodel.DealsLoyaltyViewAllViewModel

/**
 * The section tabs of the "view all" screen (activity_loyalty_view_all's sectionTabLayout): a tap
 * on a tab goes to the view model's tabs; the tabs can be tapped only in the state it gives.
 */
class ViewAllSectionTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    private var viewModel: DealsLoyaltyViewAllViewModel? = null

    fun setViewModel(viewModel: DealsLoyaltyViewAllViewModel) {
        this.viewModel = viewModel
        for (index in 0 until tabCount) {
            getTabAt(index)?.let { listenToClicks(it) }
        }
    }

    /** Tabs added again (the ribbon refreshes its tabs) are tappable too. */
    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        listenToClicks(tab)
    }

    private fun listenToClicks(tab: Tab) {
        tab.view.setOnClickListener { viewModel?.getSectionTabs()?.onTabClicked(tab.position) }
    }

    /** True: every tab can be tapped; false: none (a section still loads). */
    fun onTabStateChanged(enabled: Boolean) {
        for (index in 0 until tabCount) {
            getTabAt(index)?.view?.isEnabled = enabled
        }
    }
}
