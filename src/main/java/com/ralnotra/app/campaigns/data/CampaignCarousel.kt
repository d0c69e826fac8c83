package com.ralnotra.app.campaigns.data

import com.google.gson.annotations.SerializedName
import com.ralnotra.app.R
import java.io.Serializable

/**
 * A carousel page item: a row of cards, each shown while its criteria hold.
 */
open class CampaignCarousel(type: CampaignPageItemType) : CampaignPageItem(type) {
    constructor() : this(CampaignPageItemType.carousel)

    var cards: List<CarouselCard> = emptyList()

    /** Whether the carousel shows the selected card's button. */
    @SerializedName("buttonEnabled")
    var isButtonEnabled: Boolean = false

    override val layout: Int
        get() = R.layout.campaign_carousel

    open class CarouselCard(
        var title: String?,
        var subtitle: String?,
        var description: String?,
        var url: String?,
        var imageURL: String?,
        var buttonText: String?,
        var value: String?
    ) : Serializable, CampaignCriteria.Criteriazable {
        var criteria: CampaignCriteria? = null

        override fun criteria(): CampaignCriteria? = criteria
    }
}
