/*
 * Copies deals field by field into rewards for the dashboard, one reward per deal in the same
 * order. Every reward it produces is marked as an active reward.
 */
package com.ralnotra.loyalty.dashboard.mapper

import com.ralnotra.loyalty.dashboard.model.LoyaltyReward
import com.ralnotra.mcdcoreapp.common.model.Deal

/**
 * Turns the deals of a restaurant (the active rewards among them) into the rewards the dashboard
 * shows.
 */
class LoyaltyActiveRewardV2Mapper {
    fun mapActiveRewards(deals: List<Deal>?): List<LoyaltyReward> {
        // A null list gives an empty list rather than null, so callers can iterate without a
        // check.
        return deals?.map { mapDeal(it) } ?: ArrayList()
    }

    private fun mapDeal(deal: Deal): LoyaltyReward {
        val reward = LoyaltyReward()
        reward.offerId = deal.offerId
        reward.offerPropositionId = deal.offerPropositionId
        reward.offerType = deal.offerType
        reward.name = deal.name
        reward.shortDescription = deal.shortDescription
        reward.longDescription = deal.longDescription
        reward.subTitle = deal.subtitle
        reward.imageUrl = deal.imageUrl
        reward.isLocked = deal.isLocked
        // Set unconditionally, because this mapper is used only for rewards that are already
        // active.
        reward.isActiveRewards = true
        reward.isPickupEnabled = deal.isPickupOffer
        reward.isDeliveryEnabled = deal.isDeliveryOffer
        reward.fulfillmentTypes = deal.fulfillmentTypes
        // The UTC validity strings are stored as they are, in the fields named local. No time zone
        // conversion happens here.
        reward.localValidFrom = deal.validFromUTC
        reward.localValidTo = deal.validToUTC
        return reward
    }
}
