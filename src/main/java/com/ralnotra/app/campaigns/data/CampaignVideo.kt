package com.ralnotra.app.campaigns.data

import com.ralnotra.app.R

/**
 * Only the layout differs; the media fields come from CampaignMedia.
 */
class CampaignVideo: CampaignMedia(CampaignPageItemType.video) {
    override fun getLayout(): Int {
        return R.layout.campaign_list_item_video
    }
}
