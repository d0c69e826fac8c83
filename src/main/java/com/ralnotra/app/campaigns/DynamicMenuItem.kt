/*
 * Describes one menu entry driven by a campaign: a label, normal and selected image URLs, and
 * campaign criteria, plus either a campaign name or a deeplink. Each link form can be derived from
 * the other through CampaignDeepLink.
 */
package com.ralnotra.app.campaigns

import com.ralnotra.app.campaigns.data.CampaignCriteria

class DynamicMenuItem : CampaignCriteria.Criteriazable {
    @JvmField
    var criteria: CampaignCriteria? = null
    @JvmField
    var label: String? = null
    @JvmField
    var imageURL: String? = null
    @JvmField
    var selectedImageURL: String? = null
    @Deprecated("")
    private var campaignName: String? = null
    private var deeplink: String? = null

    /**
     * True only when the label, both image URLs and the criteria are set, and at least one of
     * campaignName or deeplink is set. Callers should check this before reading deepLink.
     */
    fun isValid(): Boolean {
        return label != null
            && imageURL != null
            && selectedImageURL != null
            && (campaignName != null || deeplink != null)
            && criteria() != null
    }

    override fun criteria(): CampaignCriteria? {
        return criteria
    }

    /**
     * Prefers the stored deeplink; otherwise builds a full URL from campaignName.
     */
    val deepLink: String
        get() = deeplink ?: CampaignDeepLink.ofCampaign(campaignName).fullURL

    /**
     * Returns campaignName directly if set, else parses it out of the deeplink, else null.
     */
    val linkedCampaignName: String?
        get() = if (campaignName != null) {
            campaignName
        } else if (deeplink != null) {
            val deepLink = CampaignDeepLink.ofUrl(deeplink)
            deepLink.campaignName
        } else {
            null
        }
}
