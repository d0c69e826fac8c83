package com.ralnotra.app.campaigns.ui.item

import com.ralnotra.app.campaigns.data.CampaignPage

/**
 * The top row of a campaign page: the page's headline over its stage.
 */
class Stage(@JvmField val page: CampaignPage) : PageItemBase(null)
