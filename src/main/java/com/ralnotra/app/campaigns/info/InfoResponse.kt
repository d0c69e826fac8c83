package com.ralnotra.app.campaigns.info

import com.ralnotra.app.campaigns.campaignnetworking.CampaignResponse

/**
 * This class maps the response of the campaign Info to be used locally
 */
class InfoResponse(value: String?) : CampaignResponse() {
    val value: String?
    var imageUrl: String? = null
        private set

    init {
        this.value = value
    }

    /**
     * imageUrl is set only through this constructor; the single-argument form leaves it null.
     */
    constructor(value: String?, imageUrl: String?) : this(value) {
        this.imageUrl = imageUrl
    }
}
