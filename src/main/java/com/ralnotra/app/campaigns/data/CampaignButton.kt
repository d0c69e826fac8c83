package com.ralnotra.app.campaigns.data

/**
 * A button page item: its label, the link it opens and its look; an AR button carries AR options.
 */
class CampaignButton : CampaignPageItem(CampaignPageItemType.button) {
    enum class Style {
        primary, secondary, subtle
    }

    var text: String? = null
    var url: String? = null
    var style: Style? = null
    var arOptions: AROptions? = null

    @Transient
    var prizeId: String? = null
}
