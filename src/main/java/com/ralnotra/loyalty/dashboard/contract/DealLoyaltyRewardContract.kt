package com.ralnotra.loyalty.dashboard.contract

import com.ralnotra.loyalty.dashboard.model.LoyaltyReward

/**
 * The dashboard's reward module: taps on a reward, on "view all" and on the show/hide rewards
 * buttons.
 */
interface DealLoyaltyRewardContract {
    fun itemClicked(reward: LoyaltyReward)

    fun viewAllClicked()

    fun onShowRewardsClick()

    fun onHideRewardsClick()
}
