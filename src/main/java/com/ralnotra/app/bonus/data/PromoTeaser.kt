package com.ralnotra.app.bonus.data

import com.ralnotra.app.campaigns.data.CampaignCriteria
import java.io.Serializable

/**
 * A teaser of the bonus page shown among the deals: its picture, title, button text and the link it
 * opens, shown while its criteria are met (always, without criteria).
 */
class PromoTeaser : Serializable {
    var criteria: CampaignCriteria? = null
    var imageURL: String? = null
    var title: String? = null
    var buttonText: String? = null
    var url: String? = null
}
