/*
 * Picks the accessibility prefix for a recent order from its creation time, choosing between two
 * string resources by whether the order is from today or yesterday.
 */
package com.ralnotra.orderv2.recentAndFav.util

import com.ralnotra.domain.models.RecentOrderModel
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.orderv2.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object Util {
    fun getAccessibilityStringForTime(recentOrder: RecentOrderModel?): String {
        val creationTime = recentOrder?.recentOrder?.creationTime
        if (creationTime != null) {
            // The fraction and trailing 'Z' are left unparsed; seconds precision suffices for the day check.
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            // The pattern has no zone field, so the text is read as UTC; without this the device
            // zone would shift the day check.
            format.timeZone = TimeZone.getTimeZone("UTC")
            try {
                val date: Date? = format.parse(creationTime)
                // An order from today or yesterday gets the ordered string; any older date gets
                // ordered_on.
                return if (date != null && (AppCoreUtilsExtended.isYesterday(date) || AppCoreUtilsExtended.isToday(date))) ApplicationContext.getAppContext()
                    .getString(R.string.ordered) else ApplicationContext.getAppContext()
                    .getString(R.string.ordered_on)
            } catch (e: ParseException) {
                // A parse failure, such as creation time "abc", is only recorded, and control
                // falls through to the default below.
                PerfAnalyticsInteractor.getInstance().recordHandledException(e, null)
            }
        }
        // A null order, null creation time or unparseable text all yield the ordered string.
        return ApplicationContext.getAppContext().getString(R.string.ordered)
    }
}
