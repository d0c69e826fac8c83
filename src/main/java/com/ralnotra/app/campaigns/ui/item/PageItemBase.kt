package com.ralnotra.app.campaigns.ui.item

import com.ralnotra.app.campaigns.data.CampaignPageItemContainer

/**
 * One row of a campaign page list. Rows of the same box share its background and padding; rows
 * outside any box have none.
 */
abstract class PageItemBase(@JvmField val box: CampaignPageItemContainer.Box?)
