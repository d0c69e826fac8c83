package com.ralnotra.loyalty.dashboard.util

import com.ralnotra.loyalty.dashboard.model.LoyaltyBonus

/**
 * Splits the bonus list for the dashboard: bonuses that need an opt-in are the active ones
 * ("active_bonus"), every other bonus is passive ("passive_bonus"). Order is kept.
 */
object BonusSegragator {

    @JvmStatic
    fun getCategorizedBonus(bonusList: List<LoyaltyBonus>): Map<String, List<LoyaltyBonus>> {
        val (active, passive) = bonusList.partition { it.isOptinRequired }
        return mapOf("active_bonus" to active, "passive_bonus" to passive)
    }
}
