/*
 * Models campaign image media that can be built from a URL and always uses the image list layout.
 */
package com.ralnotra.app.campaigns.data

import com.ralnotra.app.R

class CampaignImage() : CampaignMedia(CampaignPageItemType.image)  {

    constructor(url: String) : this() {
        this.url = url
    }

    override val layout: Int get() {
        return R.layout.campaign_list_item_image
    }
}
