package com.ralnotra.app.aet.models

import java.io.Serializable

/**
 * The screen that ends a campaign: heading and subheading, and up to two links, each a label and
 * the deep link it opens.
 */
class AETEndScreenModel : Serializable {
    var theme: String? = null
    var heading: ArrayList<CustomTextModel>? = null
    var subheading: ArrayList<CustomTextModel>? = null
    var primaryLinkLabel: ArrayList<CustomTextModel>? = null
    var primaryLinkTarget: String? = null
    var secondaryLinkLabel: ArrayList<CustomTextModel>? = null
    var secondaryLinkTarget: String? = null
}
