/*
 * Extends CampaignResponse with a nullable claim id and collection prize, both null unless
 * overridden.
 */
package com.ralnotra.app.campaigns.monopoly

import com.ralnotra.app.campaigns.campaignnetworking.CampaignResponse

open class FormVerificationResponse : CampaignResponse() {
    open val claimId: String? = null
    open val collectionPrize: MonopolyStreetCollectionPrize? = null
}
