package com.ralnotra.app.campaigns.ui.holder

import android.view.View
import android.widget.TextView
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.data.CampaignButton
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.app.campaigns.ui.item.PageItem
import com.bumptech.glide.RequestManager
import com.ralnotra.app.campaigns.ui.CampaignItemAdapter

/**
 * A button row of a campaign page: a click launches the button's url from the page's fragment.
 */
class ButtonViewHolder(itemView: View, campaignStyle: CampaignStyle, private val listener: CampaignItemAdapter.ItemListener?) :
    PageItemViewHolder<CampaignButton, Void>(itemView, campaignStyle) {
    private val button: TextView = itemView.findViewById(R.id.campaign_button)

    /** A button outside the page's list (as in a popup), in the given view. */
    constructor(campaignStyle: CampaignStyle, glide: RequestManager, listener: CampaignItemAdapter.ItemListener?, itemView: View) :
        this(itemView, campaignStyle, listener)

    override fun bind(item: PageItem<CampaignButton>) {
        super.bind(item)
        bindData(item.data, campaignStyle)
    }

    /** Shows the button's text; a click launches its url, or, with AR options, asks for the AR object. */
    fun bindData(data: CampaignButton?, style: CampaignStyle) {
        button.text = data?.text
        button.setOnClickListener { if (data?.arOptions != null) listener?.handleArOptionButton(data) else listener?.launchUrl(data?.url) }
    }
}
