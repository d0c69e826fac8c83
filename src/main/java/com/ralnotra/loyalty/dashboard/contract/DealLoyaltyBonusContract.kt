package com.ralnotra.loyalty.dashboard.contract

import com.ralnotra.loyalty.dashboard.model.LoyaltyBonus

/**
 * The dashboard's bonus module: taps on an active bonus, on a passive bonus and on "view all".
 */
interface DealLoyaltyBonusContract : DealLoyaltyPassiveBonusContract {
    fun activeItemClicked(bonus: LoyaltyBonus)

    fun viewAllClicked()
}
