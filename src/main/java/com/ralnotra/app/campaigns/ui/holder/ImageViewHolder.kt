package com.ralnotra.app.campaigns.ui.holder

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ralnotra.app.campaigns.data.CampaignImage
import com.ralnotra.app.campaigns.data.CampaignStyle
import com.ralnotra.app.campaigns.ui.item.PageItem

/**
 * An image row of a campaign page: the item's image at the row's width.
 */
class ImageViewHolder(view: View, style: CampaignStyle) : PageItemViewHolder<CampaignImage, Void>(view, style) {

    override fun bind(item: PageItem<CampaignImage>) {
        super.bind(item)
        Glide.with(itemView).load(item.data.url).into(itemView as ImageView)
    }
}
