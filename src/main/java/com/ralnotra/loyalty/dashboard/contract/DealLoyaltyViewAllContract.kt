package com.ralnotra.loyalty.dashboard.contract

import com.ralnotra.loyalty.dashboard.model.DealsLoyaltyViewAllData
import com.ralnotra.loyalty.dashboard.model.LoyaltyBonus
import com.ralnotra.loyalty.dashboard.model.LoyaltyReward
import com.ralnotra.mcdcoreapp.common.model.Deal

/**
 * The host of the "view all" list of rewards, deals and bonuses: taps on its rows, on a section's
 * retry and on the show/hide locked rewards button.
 */
interface DealLoyaltyViewAllContract : DealLoyaltyPassiveBonusContract {
    fun onShowRewardsClick(position: Int, rewardListItemObj: LoyaltyReward, isHideBtnClicked: Boolean)

    fun onErrorRetryClick(viewAllData: DealsLoyaltyViewAllData, analyticsPosition: Int)

    fun dealsItemClicked(item: Deal, analyticsPosition: Int)

    fun bonusItemClicked(bonus: LoyaltyBonus, analyticsPosition: Int)

    fun rewardItemClicked(rewardItem: LoyaltyReward, itemPosition: Int)
}
