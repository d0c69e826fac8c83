package com.ralnotra.app.campaigns.data

/**
 * A grid page item (an image grid).
 */
class CampaignGrid : CampaignPageItem(CampaignPageItemType.grid)
