package com.ralnotra.homedashboard.util

import com.ralnotra.mcdcoreapp.common.model.Promo
import com.ralnotra.mcdcoreapp.helper.interfaces.MomentsAndPromoFilterInterface

/**
 * Sorts promos by the event their criteria name: "loyalty" promos need a loyalty member, and
 * "applepay" promos do not apply on this platform.
 */
class MomentsAndPromoFilterInterfaceImpl : MomentsAndPromoFilterInterface {

    override fun isLoyaltyPromo(promo: Promo?): Boolean {
        return "loyalty".equals(promo?.criteria?.events, ignoreCase = true)
    }

    override fun isApplePayPromo(promo: Promo?): Boolean {
        return "applepay".equals(promo?.criteria?.events, ignoreCase = true)
    }

    override fun isLoyaltyEnabledPromo(promo: Promo?): Boolean {
        return isLoyaltyPromo(promo)
    }
}
