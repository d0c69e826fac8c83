/*
 * Marks a media page item as video and selects the video row layout.
 */
package com.ralnotra.app.campaigns.data

import com.ralnotra.app.R

class CampaignVideo: CampaignMedia(CampaignPageItemType.video) {
    override val layout: Int get() {
        return R.layout.campaign_list_item_video
    }
}
