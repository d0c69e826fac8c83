/*
 * A campaign page item built with type anchor, holding a nullable id and supplying
 * R.layout.campaign_anchor as its layout.
 */
package com.ralnotra.app.campaigns.data

import com.ralnotra.app.R

class CampaignAnchor : CampaignPageItem(CampaignPageItemType.anchor) {
    var id: String? = null

    //=========================================
    // Campaign Page Item overrides
    //=========================================

    override val layout: Int
        get() = R.layout.campaign_anchor
}
