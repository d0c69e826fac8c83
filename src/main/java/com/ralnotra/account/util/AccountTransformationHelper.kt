package com.ralnotra.account.util

import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.payment.interfaces.PaymentCardManagerInterface

/**
 * Helper class to get display details for bound payment cards
 */
class AccountTransformationHelper private constructor() {


    /**
     * Only the companion's static helper is used, so no instance is created outside this class.
     */
    init {
        McDLog.debug("Default private constructor")
    }

    companion object {
        /**
         * Gets the card display name and caches it as the selected payment method.
         *
         * @param paymentCard Payment card object
         * @return card nickname, or an empty string when no card details are available
         */
        @JvmStatic
        fun getCardDisplayName(paymentCard: PaymentCard?): String? {
            val paymentCardManagerInterface: PaymentCardManagerInterface? = AppCoreUtils.getPaymentOperationsImplementer()
            if (paymentCardManagerInterface != null) {
                val cardDetails = paymentCardManagerInterface.getCardDetailsProvider().getCardDetails(paymentCard)
                if (cardDetails != null) {
                    val maskedPan: String? = cardDetails.getNickName()
                    // The nickname is cached under SELECTED_PAYMENT_METHOD only when card details
                    // exist, and a null nickname is written as is.
                    DataSourceHelper.getLocalCacheManagerDataSource().putString("SELECTED_PAYMENT_METHOD", maskedPan)
                    return maskedPan
                }
            }
            // With no payment implementer or no card details, the result is an empty string rather
            // than null, and the cached selection is left unchanged.
            return ""
        }
    }
}
