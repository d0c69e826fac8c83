package com.ralnotra.app.campaigns.data

import java.io.Serializable

/**
 * A link inside a campaign text: the words that are linked and where they lead (an overlay, a
 * browser address or an app link).
 */
class LinkInText : Serializable {
    var text: String = ""
    var url: String = ""
}
