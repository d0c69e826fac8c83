package com.ralnotra.app.campaigns.data

import java.io.Serializable

/**
 * A page's or button's augmented-reality settings: where the AR object is fetched or reported
 * found, and the pages shown for each outcome.
 */
class AROptions : Serializable {
    var formId: String? = null
    var arObjectUrl: String? = null
    var foundARObjectUrl: String? = null
    var arObjectPage: String? = null
    var foundARObjectPage: String? = null
    var noARObjectPage: String? = null
    var fallbackARPage: String? = null
    // The page the AR screen opens when its time is up.
    var arTimeOutPage: String? = null
}
