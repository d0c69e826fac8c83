package com.ralnotra.loyalty.dashboard.mapper

import com.ralnotra.androidsdk.offer.network.model.LoyaltyRewardStore
import com.ralnotra.loyalty.dashboard.model.LoyaltyStore

/**
 * Turns the SDK's reward store into the member's store: the proposition codes of all its tiers
 * (comma-separated, the key its rewards are fetched with) and the points of each tier.
 */
class LoyaltyStoreMapper {
    fun mapLoyaltyStore(loyaltyRewardStore: LoyaltyRewardStore?): LoyaltyStore {
        val store = LoyaltyStore()
        val tiers = loyaltyRewardStore?.tiers ?: return store
        store.storeId = tiers.flatMap { it.propositionCodes ?: emptyList<String>() }.joinToString(",")
        store.offerTiers = tiers.map { it.points }
        return store
    }
}
