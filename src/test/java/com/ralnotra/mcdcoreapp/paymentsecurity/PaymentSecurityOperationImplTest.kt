/*
 * Loads per-operation payment security switches into the shared configuration and checks how
 * PaymentSecurityOperationImpl reads them by operation number: operation 1 is enabled, operation 2
 * has no entry and reads false, and operation 3 is explicitly disabled.
 */
package com.ralnotra.mcdcoreapp.paymentsecurity

import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The check-in flows ask whether an operation's payment security check is on. */
class PaymentSecurityOperationImplTest {

    @Test
    fun operationIsOnOnlyWhenItsConfigurationSaysSo() {
        AppConfigurationManager.getInstance()
            .loadConfiguration("""{"paymentSecurity": {"operation": {"1": {"enabled": true}, "3": {"enabled": false}}}}""")
        val security = PaymentSecurityOperationImpl()

        assertTrue(security.isPaymentSecurityEnabled(1))
        assertFalse(security.isPaymentSecurityEnabled(2))
        assertFalse(security.isPaymentSecurityEnabled(3))
    }
}
