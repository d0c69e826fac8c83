package com.ralnotra.loyalty.dashboard.contract

import com.ralnotra.loyalty.dashboard.model.LoyaltyBonus

/**
 * The host of a passive bonus list (the dashboard's bonus module, the view-all screen): gets the
 * tapped bonus with its 1-based position in the list.
 */
interface DealLoyaltyPassiveBonusContract {
    fun passiveItemClicked(bonus: LoyaltyBonus, bonusItemPosition: Int)
}
