package com.ralnotra.app.campaigns.data

import java.io.Serializable

/**
 * What the shake surprise popup shows to one kind of user (logged in or guest): its headline
 * image, disclaimer and button.
 */
class ShakeSurpriseCustomerConfig : Serializable {
    var surpriseHeadlineImageURL: String? = null
    var disclaimer: String? = null
    var button: CampaignButton? = null
}
