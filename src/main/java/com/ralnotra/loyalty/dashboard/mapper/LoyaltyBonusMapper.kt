/*
 * Copies bonus point campaigns into dashboard bonuses, one per campaign in the same order. This
 * mapper fills the point value and its type, and the version 3 mapper does not.
 */
package com.ralnotra.loyalty.dashboard.mapper

import com.ralnotra.androidsdk.offer.network.model.LoyaltyBonusPoint
import com.ralnotra.loyalty.dashboard.model.LoyaltyBonus
import com.ralnotra.mcdcoreapp.common.util.DateUtil

/**
 * Turns the SDK's bonus point campaigns into the bonuses the dashboard shows.
 */
class LoyaltyBonusMapper {
    fun mapLoyaltyBonuses(bonusPoints: List<LoyaltyBonusPoint>?): List<LoyaltyBonus> {
        // A null list gives an empty list.
        return bonusPoints?.map { point ->
            val bonus = LoyaltyBonus()
            bonus.campaignId = point.campaignId
            bonus.offerName = point.name
            bonus.description = point.description
            // The points are widened to Double for the offerValue field. For example, 50 becomes
            // 50.0.
            bonus.offerValue = point.points.toDouble()
            bonus.offerValueType = point.offerValueType
            bonus.isOptedIn = point.isOptedIn
            // The end date string is passed to DateUtil together with a date-time pattern and a
            // date-only pattern, and the parsed Date is stored.
            bonus.campaignEndDate = DateUtil.parseStringToDate("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", point.campaignEndDate)
            bonus
        } ?: ArrayList()
    }
}
