/*
 * Copies version 3 bonus campaigns into dashboard bonuses, one per campaign in the same order. It
 * fills type, featured ids and channels but leaves offerValue and offerValueType unset, so both
 * stay null.
 */
package com.ralnotra.loyalty.dashboard.mapper

import com.ralnotra.androidsdk.offer.network.model.LoyaltyBonusPointV3
import com.ralnotra.loyalty.dashboard.model.LoyaltyBonus
import com.ralnotra.mcdcoreapp.common.util.DateUtil

/**
 * Turns the SDK's bonus campaigns (version 3: with type, featured category or product and
 * channels) into the bonuses the dashboard shows.
 */
class LoyaltyBonusV3Mapper {
    fun mapLoyaltyBonuses(bonusPoints: List<LoyaltyBonusPointV3>?): List<LoyaltyBonus> {
        // A null list gives an empty list.
        return bonusPoints?.map { point ->
            val bonus = LoyaltyBonus()
            bonus.campaignId = point.campaignId
            bonus.offerName = point.name
            bonus.description = point.description
            bonus.bonusType = point.bonusType
            bonus.featuredCategoryId = point.featuredCategoryId
            bonus.featuredProductId = point.featuredProductId
            // Copies the channels into a new ArrayList so the bonus holds its own list; a null
            // list stays null.
            bonus.channels = point.channels?.let { ArrayList(it) }
            bonus.isOptedIn = point.isOptedIn
            // Same end date handling as the version 1 bonus mapper.
            bonus.campaignEndDate = DateUtil.parseStringToDate("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", point.campaignEndDate)
            bonus
        } ?: ArrayList()
    }
}
