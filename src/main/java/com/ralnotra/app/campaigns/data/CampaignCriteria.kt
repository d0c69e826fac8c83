package com.ralnotra.app.campaigns.data

import com.ralnotra.app.campaigns.CampaignTimeUtil
import java.io.Serializable
import java.util.Date

/**
 * When a campaign part shows: during one of its date ranges (start inclusive, end exclusive; an
 * open end has no limit). Criteria without ranges always hold.
 */
open class CampaignCriteria : Serializable {

    @JvmField
    var dateRanges: List<DateRange>? = null

    open fun met(date: Date): Boolean {
        val ranges = dateRanges
        if (ranges.isNullOrEmpty()) {
            return true
        }
        return ranges.any { range ->
            (range.startTime == null || !date.before(range.startTime)) && (range.endTime == null || date.before(range.endTime))
        }
    }

    /**
     * A part that carries criteria.
     */
    interface Criteriazable {
        fun criteria(): CampaignCriteria?
    }

    companion object {
        /**
         * A part without criteria is met; no part at all is not.
         */
        @JvmStatic
        fun met(item: Criteriazable?, date: Date): Boolean {
            if (item == null) {
                return false
            }
            return item.criteria()?.met(date) ?: true
        }

        @JvmStatic
        fun isNowMet(item: Criteriazable?): Boolean {
            return met(item, CampaignTimeUtil.nowDate())
        }
    }
}
