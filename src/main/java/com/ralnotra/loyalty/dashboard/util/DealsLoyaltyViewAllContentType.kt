package com.ralnotra.loyalty.dashboard.util

/**
 * The kinds of row of the "view all" list of rewards, deals and bonuses.
 */
enum class DealsLoyaltyViewAllContentType {
    HEADER,
    SHIMMER,
    TIER_HEADER,
    ACTIVE_REWARDS,
    BONUS_ACTIVE_HEADER,
    BONUS_PASSIVE_HEADER,
    EMPTY,
    ERROR,
    NO_LOCATION,
    LOYALTY_UNSUPPORTED_STORE;

    /** The kind as a number, for comparing the kinds of two rows. */
    fun integerValue(): Int = ordinal
}
