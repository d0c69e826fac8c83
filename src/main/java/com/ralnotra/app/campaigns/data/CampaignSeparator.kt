package com.ralnotra.app.campaigns.data

import com.ralnotra.app.R

/**
 * @description CampaignPageItem for a separator item.
 *
 */
class CampaignSeparator : CampaignPageItem(CampaignPageItemType.separator){

    /**
     * A separator holds no data of its own, so only this layout sets it apart.
     */
    override val layout: Int get() {
        return R.layout.campaign_list_item_separator
    }

}
