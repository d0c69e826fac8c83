package com.ralnotra.loyalty.dashboard.model

/**
 * The deal that a loyalty QR code redeems: its offer and proposition ids.
 */
class LoyaltyDeal(var offerId: Long = 0L, var propositionId: Int = 0)
