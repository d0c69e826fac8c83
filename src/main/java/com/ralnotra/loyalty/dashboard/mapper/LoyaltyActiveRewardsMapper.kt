package com.ralnotra.loyalty.dashboard.mapper

import com.ralnotra.androidsdk.offer.network.model.Offer
import com.ralnotra.loyalty.dashboard.model.LoyaltyReward

/**
 * Turns the SDK's offers of the member's active rewards (rewards already taken from the store) into
 * the rewards the dashboard shows.
 */
class LoyaltyActiveRewardsMapper {
    fun mapActiveRewards(offers: List<Offer>?): List<LoyaltyReward> {
        return offers?.map { LoyaltyRewardsMapper.mapOffer(it, true) } ?: ArrayList()
    }
}
