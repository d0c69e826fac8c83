package com.ralnotra.app.campaigns.ui.item

import com.ralnotra.app.campaigns.data.CampaignPageItem
import com.ralnotra.app.campaigns.data.CampaignPageItemContainer

/**
 * A row showing one item of the campaign page.
 */
class PageItem<T : CampaignPageItem>(@JvmField val data: T, box: CampaignPageItemContainer.Box?) : PageItemBase(box)
