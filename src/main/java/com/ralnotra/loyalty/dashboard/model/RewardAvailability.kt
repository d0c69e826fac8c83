package com.ralnotra.loyalty.dashboard.model

/**
 * Whether a reward can be had now: available, not in the current day part, or out of stock.
 */
enum class RewardAvailability {
    AVAILABILE,
    NOT_AVAILABLE_IN_DAYPART,
    OUTAGE
}
