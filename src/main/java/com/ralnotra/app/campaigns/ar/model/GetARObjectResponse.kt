/*
 * Campaign response naming an AR object's id, type and timeout, which can be turned into an
 * ARObjInfo.
 */
package com.ralnotra.app.campaigns.ar.model

import com.ralnotra.app.campaigns.campaignnetworking.CampaignResponse

class GetARObjectResponse : CampaignResponse() {
    var id: String? = null
        private set

    var type: String? = null
        private set

    /**
     * Stays "60" unless something assigns a different value.
     */
    var timeoutInSeconds: String? = "60"
        private set

    fun toArObjInfo(): ARObjInfo = ARObjInfo(this.type, this.id, this.timeoutInSeconds)
}
