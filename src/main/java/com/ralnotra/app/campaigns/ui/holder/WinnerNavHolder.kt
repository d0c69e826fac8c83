package com.ralnotra.app.campaigns.ui.holder

import android.view.View
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.app.campaigns.data.CampaignWinnerNav
import com.ralnotra.app.campaigns.ui.CampaignItemAdapter
import com.ralnotra.app.campaigns.ui.item.PageItem

/**
 * The row that moves between the winners' pages of a campaign: previous and next, each shown only
 * when the item names its page.
 */
class WinnerNavHolder(
    itemView: View,
    campaignStyle: CampaignStyle,
    private val urlLauncher: CampaignItemAdapter.ItemListener,
    private val campaignName: String
) : PageItemViewHolder<CampaignWinnerNav, Void>(itemView, campaignStyle) {

    private val previous: View = itemView.findViewById(R.id.winner_nav_previous)
    private val next: View = itemView.findViewById(R.id.winner_nav_next)

    override fun bind(item: PageItem<CampaignWinnerNav>) {
        super.bind(item)
        val navigation = item.data
        previous.visibility = if (navigation.previousWinnerPage.isNullOrEmpty()) View.GONE else View.VISIBLE
        next.visibility = if (navigation.nextWinnerPage.isNullOrEmpty()) View.GONE else View.VISIBLE
        previous.setOnClickListener(WinnerNavHolderPreviousClickListener(this, navigation))
        next.setOnClickListener(WinnerNavHolderNextClickListener(this, navigation))
    }

    companion object {
        @JvmStatic
        fun getUrlLauncher(holder: WinnerNavHolder): CampaignItemAdapter.ItemListener = holder.urlLauncher

        /** The campaign whose winners' pages the row moves between. */
        @JvmStatic
        fun getContext(holder: WinnerNavHolder): String = holder.campaignName
    }
}
