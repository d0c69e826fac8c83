/*
 * Models a selectable form option whose list layout depends on the type of its media.
 */
package com.ralnotra.app.campaigns.data

import com.ralnotra.app.R

open class CampaignFormSelectionOption : CampaignPageItem(CampaignPageItemType.option) {
    @JvmField var label: CampaignText? = null
    @JvmField var media: CampaignMedia? = null
    @Transient var isSelected = false
    @Transient var isEnabled = true

    /**
     * Only image media selects the image layout; null media or any other type uses the text
     * layout.
     */
    override val layout: Int get() {
        return if (media?.type == CampaignPageItemType.image) {
            R.layout.campaign_list_item_option_image
        } else {
            R.layout.campaign_list_item_option_text
        }
    }
}
