package com.ralnotra.app.aet.models

/**
 * What a campaign shares: an image of its assets (none for text only), and the url and message,
 * each a key of the campaign's strings file.
 */
class AETShareSheetModel {
    var image: String? = null
    var url: String? = null
    var message: String? = null
}
