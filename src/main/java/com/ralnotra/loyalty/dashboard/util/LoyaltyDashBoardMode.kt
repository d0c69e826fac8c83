package com.ralnotra.loyalty.dashboard.util

/**
 * Whether the deals dashboard shows the loyalty program or only the deals.
 */
enum class LoyaltyDashBoardMode {
    LOYALTY_MODE,
    NON_LOYALTY_MODE
}
