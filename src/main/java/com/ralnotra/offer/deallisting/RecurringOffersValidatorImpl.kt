/*
 * Answers the RecurringOffersValidator questions from a Deal's redemption limits and day-of-week
 * conditions. The day check asks RecurringOffersPresenterImpl, which reads the device's current
 * weekday.
 */
package com.ralnotra.offer.deallisting

import com.ralnotra.mcdcoreapp.common.model.Deal

/**
 * A limit of 0 means no limit (a recurring deal has limits of 0 or more).
 */
class RecurringOffersValidatorImpl : RecurringOffersValidator {

    override fun isUnlimited(deal: Deal): Boolean = deal.maxRedemptionQuantity == 0

    override fun isUnlimitedPerDay(deal: Deal): Boolean = deal.maxRedemptionQuantityPerDay == 0

    override fun isRecurringOfferEnabled(): Boolean = true

    /**
     * If either limit is negative, the deal is not recurring: limits of -1 and 0 give false.
     */
    override fun isRecurringOffer(deal: Deal): Boolean = deal.maxRedemptionQuantity >= 0 && deal.maxRedemptionQuantityPerDay >= 0

    /**
     * A deal with no day conditions counts as valid every day.
     */
    override fun isRecurringOfferValidToday(deal: Deal): Boolean =
        RecurringOffersPresenterImpl().getOfferValidityForCurrentDay(deal) == 0

    /**
     * Conditions ["Monday", "Friday"] give "Monday, Friday"; null conditions give an empty string.
     */
    override fun getRecurringOfferMessage(deal: Deal): String = deal.dayOfWeekConditions?.joinToString(", ") ?: ""
}
