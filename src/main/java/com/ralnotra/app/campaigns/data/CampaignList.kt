package com.ralnotra.app.campaigns.data

/**
 * A list page item (for example a FAQ list).
 */
class CampaignList : CampaignPageItem(CampaignPageItemType.list)
