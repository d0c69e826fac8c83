/*
 * A camera page item that holds a title and URL and inflates the campaign_camera layout.
 */
package com.ralnotra.app.campaigns.data

import com.ralnotra.app.R

open class CampaignCamera : CampaignPageItem(CampaignPageItemType.camera) {
    @JvmField
    var titleText: String? = null
    @JvmField
    var url: String? = null

    override val layout: Int get() {
        return R.layout.campaign_camera
    }
}
