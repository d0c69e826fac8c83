package com.ralnotra.app.bonus.data

import com.ralnotra.app.campaigns.data.CampaignCriteria
import java.io.Serializable

/**
 * A banner of the bonus deals grid: its picture, the link it opens, where it goes in the grid
 * ("top", "middle" or "bottom") and the criteria under which it shows.
 */
class CustomGridItem : Serializable {
    var criteria: CampaignCriteria? = null
    var imageURL: String? = null
    var url: String? = null
    var position: String? = null
}
