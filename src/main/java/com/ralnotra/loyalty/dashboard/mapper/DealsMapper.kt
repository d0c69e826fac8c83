package com.ralnotra.loyalty.dashboard.mapper

import com.ralnotra.loyalty.dashboard.model.LoyaltyDeal
import com.ralnotra.mcdcoreapp.common.model.Deal

/**
 * Turns a deal into the loyalty deal that its QR code redeems; no deal gives none.
 */
class DealsMapper {
    fun map(deal: Deal?): LoyaltyDeal? {
        if (deal == null) {
            return null
        }
        return LoyaltyDeal(deal.offerId, deal.offerPropositionId)
    }

    fun mapDeal(deal: Deal?): LoyaltyDeal? = map(deal)
}
