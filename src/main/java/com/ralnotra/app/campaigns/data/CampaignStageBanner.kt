/*
 * Holds a serializable stage banner's image, link, name and optional criteria, exposing that
 * criteria through the Criteriazable interface.
 */
package com.ralnotra.app.campaigns.data

import java.io.Serializable

class CampaignStageBanner : CampaignCriteria.Criteriazable, Serializable {

    @JvmField
    var imageURL: String? = null

    @JvmField
    var url: String? = null

    @JvmField
    var stageBannerName: String? = null

    @JvmField
    var criteria: CampaignCriteria? = null

    override fun criteria(): CampaignCriteria? {
        return criteria
    }
}
