/*
 * Exposes loyalty flags and a user point count as read-only properties.
 */
package com.ralnotra.domain.helpers

interface LoyaltyDomain {
    val isLoyaltyEnabled: Boolean
    val isLoyaltyNotOpted: Boolean
    val loyaltyUserPoints: Int
}
