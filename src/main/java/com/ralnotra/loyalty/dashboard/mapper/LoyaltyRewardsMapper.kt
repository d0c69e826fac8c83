/*
 * Builds dashboard rewards from reward store offers. mapOffer is shared with the active rewards
 * mapper, and the flag it takes separates rewards already taken from rewards in the store.
 */
package com.ralnotra.loyalty.dashboard.mapper

import com.ralnotra.androidsdk.offer.network.model.LoyaltyRewardOffer
import com.ralnotra.androidsdk.offer.network.model.Offer
import com.ralnotra.loyalty.dashboard.model.LoyaltyReward

/**
 * Turns the offers of the member's reward store into the rewards the dashboard shows.
 */
class LoyaltyRewardsMapper {
    fun mapRewards(loyaltyRewardOffer: LoyaltyRewardOffer?): List<LoyaltyReward> {
        // If either the store response or its offer list is null, the result is an empty list.
        return loyaltyRewardOffer?.offers?.map { mapOffer(it, false) } ?: ArrayList()
    }

    companion object {
        /** One offer as a reward; [activeReward] tells a taken reward from one of the store. */
        fun mapOffer(offer: Offer, activeReward: Boolean): LoyaltyReward {
            val reward = LoyaltyReward()
            reward.offerId = offer.offerId
            // The proposition id is converted with toInt to fit the reward's int field.
            reward.offerPropositionId = offer.offerPropositionId.toInt()
            reward.offerType = offer.offerType
            reward.name = offer.name
            reward.shortDescription = offer.shortDescription
            reward.longDescription = offer.longDescription
            reward.imageUrl = offer.imageBaseName
            reward.isLocked = offer.isLocked
            reward.isActiveRewards = activeReward
            reward.localValidFrom = offer.localValidFrom
            reward.localValidTo = offer.localValidTo
            reward.points = offer.points
            // Copied into a new list, or left null when the offer has none.
            reward.aggregatedProducts = offer.aggregatedProducts?.let { ArrayList(it) }
            val types = offer.fulfillmentTypes
            reward.fulfillmentTypes = types
            // Delivery is on if any type equals "Delivery", ignoring case. Pickup is on if any
            // type is something else. For example, ["Pickup","Delivery"] turns on both,
            // ["delivery"] gives delivery only, and null gives pickup only. An empty list turns
            // off both, because any on an empty list is false and the elvis default is not used.
            reward.isDeliveryEnabled = types?.any { it.equals("Delivery", ignoreCase = true) } ?: false
            reward.isPickupEnabled = types?.any { !it.equals("Delivery", ignoreCase = true) } ?: true
            return reward
        }
    }
}
