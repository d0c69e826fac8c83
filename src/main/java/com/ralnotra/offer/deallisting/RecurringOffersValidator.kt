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

    /** Recurring deals are switched on for the market. */
    fun isRecurringOfferEnabled(): Boolean

    /** The deal has redemption limits (each zero or more). */
    fun isRecurringOffer(deal: Deal): Boolean

    /** Today is one of the deal's days. */
    fun isRecurringOfferValidToday(deal: Deal): Boolean

    /** The days the deal runs, as told with a limit met. */
    fun getRecurringOfferMessage(deal: Deal): String
}
