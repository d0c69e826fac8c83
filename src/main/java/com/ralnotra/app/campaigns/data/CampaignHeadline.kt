package com.ralnotra.app.campaigns.data

/**
 * A campaign page's headline: the line above it, the headline and the line below it (each may
 * hold placeholders that the page's data replaces).
 */
class CampaignHeadline : CampaignPageItem(CampaignPageItemType.headline) {
    var beforeHeadline: String? = null
    var headline: String? = null
    var afterHeadline: String? = null
}
