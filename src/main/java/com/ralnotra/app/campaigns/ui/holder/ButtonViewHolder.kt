package com.ralnotra.app.campaigns.ui.holder

import android.view.View
import android.widget.TextView
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.data.CampaignButton
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.app.campaigns.ui.item.PageItem
import com.ralnotra.app.fragments.CampaignFragment

/**
 * A button row of a campaign page: a click launches the button's url from the page's fragment.
 */
class ButtonViewHolder(itemView: View, campaignStyle: CampaignStyle, private val fragment: CampaignFragment) :
    PageItemViewHolder<CampaignButton, Void>(itemView, campaignStyle) {
    private val button: TextView = itemView.findViewById(R.id.campaign_button)

    override fun bind(item: PageItem<CampaignButton>) {
        super.bind(item)
        button.text = item.data.text
        button.setOnClickListener { fragment.launchUrl(item.data.url) }
    }
}
