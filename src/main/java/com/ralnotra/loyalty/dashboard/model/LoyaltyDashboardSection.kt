package com.ralnotra.loyalty.dashboard.model

/**
 * A section of the deals and loyalty dashboard as the configuration lists it (POINTS, REWARDS,
 * DEALS, BONUS, LEARN_MORE, OPT_IN_BANNER, ...).
 */
data class LoyaltyDashboardSection(val dashBoardSectionName: String)
