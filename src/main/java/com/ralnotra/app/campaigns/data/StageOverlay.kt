package com.ralnotra.app.campaigns.data

/**
 * Something drawn over a page's stage (a countdown, a shake surprise).
 */
open class StageOverlay(type: CampaignPageItemType) : CampaignPageItem(type)
