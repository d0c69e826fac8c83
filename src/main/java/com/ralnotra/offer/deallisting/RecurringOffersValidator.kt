package com.ralnotra.offer.deallisting

import com.ralnotra.mcdcoreapp.common.model.Deal

/**
 * The redemption limits of a recurring deal.
 */
interface RecurringOffersValidator {
    /** The deal can be redeemed any number of times over its campaign. */
    fun isUnlimited(deal: Deal): Boolean

    /** The deal can be redeemed any number of times a day. */
    fun isUnlimitedPerDay(deal: Deal): Boolean
}
