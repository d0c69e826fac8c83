package com.ralnotra.loyalty.dashboard.mapper

import com.ralnotra.androidsdk.offer.network.model.OfferRedemption
import com.ralnotra.loyalty.dashboard.model.LoyaltyOfferRedemption

/**
 * Turns the SDK's offer redemption into the codes the QR code screen shows: the random code is
 * read out, the barcode content is drawn.
 */
class OfferRedemptionMapper {
    fun map(offerRedemption: OfferRedemption?): LoyaltyOfferRedemption? {
        if (offerRedemption == null) {
            return null
        }
        val redemption = LoyaltyOfferRedemption()
        redemption.haxCode = offerRedemption.randomCode
        redemption.barCode = offerRedemption.barCodeContent
        redemption.expirationTime = offerRedemption.expirationTime
        redemption.offerPropositionId = offerRedemption.offerPropositionId
        return redemption
    }
}
