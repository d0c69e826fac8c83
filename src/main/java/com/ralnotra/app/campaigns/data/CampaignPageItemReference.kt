package com.ralnotra.app.campaigns.data

/**
 * Stands in a page's item list for an item of the campaign's "shared" map, named by its
 * reference; CampaignData.postProcess swaps it for that item.
 */
class CampaignPageItemReference(val reference: String) : CampaignPageItem(CampaignPageItemType.reference)
