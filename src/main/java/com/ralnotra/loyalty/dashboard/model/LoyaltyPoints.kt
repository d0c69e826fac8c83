package com.ralnotra.loyalty.dashboard.model

/**
 * The member's loyalty point balance.
 */
class LoyaltyPoints(var totalPoints: Int = 0)
