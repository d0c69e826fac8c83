package com.ralnotra.order.util

import com.ralnotra.mcdcoreapp.order.model.PriceEnergyDisclaimerInfo

/**
 * The fee disclaimer (price and energy of the fees) shown on the basket.
 */
object OrdersFeeDisclaimerHelper {

    private var savedFeeDisclaimerInfo: PriceEnergyDisclaimerInfo? = null

    /**
     * Brings back the fee disclaimer kept before the basket was recreated (the order ticket),
     * keeping the given one when none was kept.
     */
    @JvmStatic
    fun restoreFeeAfterCreatingTicket(feeDisclaimerInfo: PriceEnergyDisclaimerInfo?): PriceEnergyDisclaimerInfo? {
        val restored = savedFeeDisclaimerInfo ?: feeDisclaimerInfo
        savedFeeDisclaimerInfo = feeDisclaimerInfo
        return restored
    }
}
