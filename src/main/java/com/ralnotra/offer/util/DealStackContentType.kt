package com.ralnotra.offer.util

/**
 * What a deal stack holds: only deals, only rewards, or both.
 */
enum class DealStackContentType {
    DEALS,
    REWARDS,
    BOTH
}
