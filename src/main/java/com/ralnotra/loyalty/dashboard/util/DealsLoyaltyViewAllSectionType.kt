package com.ralnotra.loyalty.dashboard.util

/**
 * The sections (tabs) of the "view all" list.
 */
enum class DealsLoyaltyViewAllSectionType {
    REWARDS,
    DEAL,
    BONUS_POINTS
}
