package com.ralnotra.loyalty.dashboard.model

/**
 * One reward tier of the dashboard: the points it takes, its rewards, and whether the user's
 * balance is still below it.
 */
class RedeemTabModel {
    var tier: Int = 0
    var rewardsList: List<LoyaltyReward> = ArrayList()
    var isLocked: Boolean = false
    /** How many rewards there are over all tiers. */
    var totalRewardCount: Int = 0
}
