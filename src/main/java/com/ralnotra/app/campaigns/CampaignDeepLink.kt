package com.ralnotra.app.campaigns

/**
 * A link into a campaign of the app: "rewardsapp://<campaign name>".
 */
class CampaignDeepLink private constructor(val campaignName: String?) {

    val fullURL: String
        get() = "$SCHEME://${campaignName ?: ""}"

    companion object {
        const val SCHEME = "rewardsapp"

        /**
         * The campaign name is the link's host: "rewardsapp://bonus_deals" names "bonus_deals".
         */
        @JvmStatic
        fun ofUrl(url: String?): CampaignDeepLink {
            val host = url?.substringAfter("://", "")?.substringBefore('/')?.substringBefore('?')
            return CampaignDeepLink(if (host.isNullOrEmpty()) null else host)
        }

        @JvmStatic
        fun ofCampaign(campaignName: String?): CampaignDeepLink {
            return CampaignDeepLink(campaignName)
        }
    }
}
