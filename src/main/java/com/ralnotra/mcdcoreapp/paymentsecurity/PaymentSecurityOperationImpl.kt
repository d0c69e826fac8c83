package com.ralnotra.mcdcoreapp.paymentsecurity

import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager

/**
 * Whether the payment security check of an operation (by its id; the check-in flows ask for 1) is on.
 * Read from the configuration key `paymentSecurity.operation.<id>.enabled`; off when the key is absent.
 */
class PaymentSecurityOperationImpl {

    fun isPaymentSecurityEnabled(operation: Int): Boolean {
        return AppConfigurationManager.getInstance().getBooleanForKey("paymentSecurity.operation.$operation.enabled")
    }
}
