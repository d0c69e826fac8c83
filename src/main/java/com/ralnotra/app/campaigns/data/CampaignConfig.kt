package com.ralnotra.app.campaigns.data

import java.io.Serializable

/**
 * The campaign file's "sharedConfiguration" block.
 */
class CampaignConfig : Serializable {
    @JvmField
    var shakeSurprise: ShakeSurpriseConfig? = null
}
