package com.ralnotra.app.campaigns.data

import java.io.Serializable

/**
 * A badge on a stage or slider card: a price or a text.
 */
class CampaignBadge : Serializable {
    enum class Style {
        PRICE, TEXT
    }

    var style: Style? = null
    var value: String? = null

    /**
     * The line shown above the value on a text badge.
     */
    var detail: String? = null
}
