package com.ralnotra.loyalty.dashboard.mapper

import com.ralnotra.androidsdk.offer.network.model.LoyaltyPointsInfo
import com.ralnotra.loyalty.dashboard.model.LoyaltyPoints

/**
 * Turns the SDK's points information into the balance the dashboard shows.
 */
class LoyaltyPointsMapper {
    fun mapLoyaltyPoints(loyaltyPointsInfo: LoyaltyPointsInfo): LoyaltyPoints {
        return LoyaltyPoints(loyaltyPointsInfo.totalPoints)
    }
}
