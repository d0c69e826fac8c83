package com.ralnotra.app.campaigns.data

import androidx.lifecycle.LiveData
import com.ralnotra.androidsdk.ordering.network.model.basket.RecentOrder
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

    /**
     * The user's recent orders, handed on by the page item that carries these criteria; not serialized.
     */
    @Transient
    private var recentOrdersData: LiveData<List<RecentOrder>>? = null

    fun setRecentOrders(data: LiveData<List<RecentOrder>>) {
        recentOrdersData = data
    }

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
