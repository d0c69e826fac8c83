/*
 * Binding copies the string nested inside the item's text object into the row's single TextView;
 * nothing else is styled or set.
 */
package com.ralnotra.app.campaigns.ui.holder

import android.view.View
import android.widget.TextView
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.app.campaigns.data.CampaignText
import com.ralnotra.app.campaigns.ui.item.PageItem

/**
 * A text row of a campaign page.
 */
class TextViewHolder(itemView: View, campaignStyle: CampaignStyle) : PageItemViewHolder<CampaignText, Void>(itemView, campaignStyle) {
    private val text: TextView = itemView.findViewById(R.id.campaign_text)

    override fun bind(item: PageItem<CampaignText>) {
        super.bind(item)
        text.text = item.data.text.text
    }
}
