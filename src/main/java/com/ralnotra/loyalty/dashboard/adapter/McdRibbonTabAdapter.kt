package com.ralnotra.loyalty.dashboard.adapter

import com.ralnotra.loyalty.dashboard.databinding.ActivityLoyaltyViewAllBinding
import com.ralnotra.loyalty.dashboard.viewmodel.DealsLoyaltyViewAllViewModel

/**
 * Puts one tab a section, titled with the section's (localised) title, in the "view all"
 * screen's ribbon of tabs; the first tab is selected.
 */
class McdRibbonTabAdapter(
    private val sections: List<DealsLoyaltyViewAllViewModel.ViewAllSection>,
    private val binding: ActivityLoyaltyViewAllBinding
) {
    init {
        refreshTabs()
    }

    fun refreshTabs() {
        val tabLayout = binding.sectionTabLayout
        tabLayout.removeAllTabs()
        for (section in sections) {
            tabLayout.addTab(tabLayout.newTab().setText(section.title).setContentDescription(section.title))
        }
    }
}
