package com.ralnotra.app.campaigns.data

/**
 * A grid page item (an image grid): its images, two a row; an odd last image takes the whole row.
 */
class CampaignGrid : CampaignPageItem(CampaignPageItemType.grid) {
    var images: List<CampaignImage>? = null
}
