package com.ralnotra.order

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.internal.BaseCart
import com.ralnotra.order.util.PODUtil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Whether a check-in answer carries a given error code, in the cart's result or in the exception.
 */
class EcpCodeTest {

    @Test
    fun matchesTheCartsResultCodeOrElseTheExceptionsCode() {
        val cart = BaseCart().apply { setResultCode(31079) }
        assertTrue(PODUtil.isSameEcpCode(cart, null, 31079))
        assertTrue(PODUtil.isSameEcpCode(cart, McDException(50064), 50064))
        assertFalse(PODUtil.isSameEcpCode(cart, McDException(50064), 51762))
        assertFalse(PODUtil.isSameEcpCode(null, null, 0))
    }
}
