package com.ralnotra.offer.deallisting

import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DateUtil
import java.util.Calendar

/**
 * Works out whether a recurring deal can be used today from its day-of-week conditions.
 */
class RecurringOffersPresenterImpl {

    /**
     * 0 when the deal can be used today (no day-of-week conditions, or today's weekday is listed,
     * in any letter case, as the deal's half sheet matches them); 1 when today is not one of its
     * days or there is no deal.
     */
    fun getOfferValidityForCurrentDay(deal: Deal?): Int {
        if (deal == null) {
            return 1
        }
        val availableDays = deal.dayOfWeekConditions
        if (availableDays.isNullOrEmpty()) {
            return 0
        }
        val today = DateUtil.getDayOfWeek(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
        return if (AppCoreUtilsExtended.containsIgnoreCase(availableDays, today)) 0 else 1
    }
}
