/*
 * Holds the settings of a scratch-card page item: image URLs, form and status links, percentage
 * thresholds and nested reveal items, bound to the scratch card layout.
 */
package com.ralnotra.app.campaigns.data

import com.ralnotra.app.R

/**
 * @description CampaignPageItem for a scratch item.
 *
 */
class CampaignScratchItem private constructor() : CampaignPageItem(CampaignPageItemType.scratchCard) {

    var scratchStatusUrl: String? = null
        private set

    var formId: String? = null
        private set

    var scratchableImageUrl: String? = null
        private set

    var revealImageUrl: String? = null
        private set

    /**
     * Defaults to 80, while the reveal and thumb percentages default to 100; with the private
     * setters, Kotlin code outside this class cannot assign any of these properties.
     */
    var scratchPercentage: Float = 80f
        private set

    var revealPercentage: Float = 100f
        private set

    var thumbSizePercent: Float = 100f
        private set

    /**
     * Starts as an empty list rather than null, so readers can iterate it without a null check.
     */
    var revealItems: List<CampaignPageItem> = ArrayList()
        private set

    var scratchParticipateUrl: String? = null
        private set

    override val layout: Int get() {
        return R.layout.campaign_scratch_card
    }
}
