package com.ralnotra.loyalty.dashboard.util

/**
 * How the dashboard's reward section lays out: a locked or an unlocked tier, the active rewards
 * moved ahead of a locked tier, or back to the start.
 */
enum class RewardsContentType {
    IS_LOCKED,
    IS_UN_LOCKED,
    RE_ARRANGE,
    RESET
}
