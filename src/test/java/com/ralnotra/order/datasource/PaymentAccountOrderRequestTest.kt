package com.ralnotra.order.datasource

import com.ralnotra.app.StartState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The order request for a payment account (PayPal, Venmo), built before any order request is stored. */
@RunWith(RobolectricTestRunner::class)
class PaymentAccountOrderRequestTest {

    private val start = StartState()

    @After
    fun restoreStartState() = start.restore()

    @Test
    fun aPaymentAccountRequestIsBuiltWithoutAStoredOrderRequest() {
        val request = OrderDataSourceConnector().getOrderRequestInfoForPaymentAccount(1)
        assertEquals(-1, request.payment.paymentDataId)
        assertNull(request.payment.deviceFingerprintID)
    }
}
