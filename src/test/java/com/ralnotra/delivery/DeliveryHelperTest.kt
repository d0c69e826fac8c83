/*
 * Covers two delivery helpers. DeliveryHelper.getDeliveryOrderStatus maps a partner status,
 * together with whether a vendor order id is present, to a DELIVERY_ORDER_STATUS name.
 * DeliveryPlaceOrderFallback is the value an Rx Single falls back to when placing fails. The
 * status builder sets only the two fields that the mapping reads.
 */
package com.ralnotra.delivery

import com.ralnotra.androidsdk.delivery.network.model.DeliveryOrderStatus
import com.ralnotra.delivery.util.DeliveryHelper
import com.ralnotra.delivery.util.DeliveryPlaceOrderFallback
import com.ralnotra.mcdcoreapp.common.AppCoreConstants.DELIVERY_ORDER_STATUS
import com.ralnotra.mcdcoreapp.model.DeliveryPlaceOrder
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DeliveryHelperTest {

    /**
     * The id alone moves CREATED from pending to in progress, so it defaults to null and each case
     * that needs it sets it explicitly.
     */
    private fun status(status: String?, vendorOrderId: String? = null) = DeliveryOrderStatus().apply {
        setStatus(status)
        setVendorOrderId(vendorOrderId)
    }

    @Test
    fun aPartnerStatusReadsAsTheStageOfTheDeliveryOrder() {
        assertEquals(DELIVERY_ORDER_STATUS.ORDER_PENDING.name, DeliveryHelper.getDeliveryOrderStatus(status("CREATED")))
        assertEquals(DELIVERY_ORDER_STATUS.ORDER_IN_PROGRESS.name, DeliveryHelper.getDeliveryOrderStatus(status("CREATED", "v1")))
        assertEquals(DELIVERY_ORDER_STATUS.ORDER_IN_PROGRESS.name, DeliveryHelper.getDeliveryOrderStatus(status("EN_ROUTE", "v1")))
        // A status the mapping does not know, with an id present, reads as cancelled rather than
        // pending.
        assertEquals(DELIVERY_ORDER_STATUS.CANCELLED.name, DeliveryHelper.getDeliveryOrderStatus(status("UNKNOWN", "v1")))
        assertEquals(DELIVERY_ORDER_STATUS.COMPLETED.name, DeliveryHelper.getDeliveryOrderStatus(status("FINISHED", "v1")))
        // A null status object gives NOT_APPLICABLE instead of throwing.
        assertEquals(DELIVERY_ORDER_STATUS.NOT_APPLICABLE.name, DeliveryHelper.getDeliveryOrderStatus(null))
    }

    @Test
    fun aDeliveryOrderThePartnerCouldNotCreateReadsAsOneWithNeitherBasketNorDraftId() {
        // onErrorReturn hands the error to the fallback and emits its result in place of the
        // failure, and blockingGet returns that value on the test thread.
        val placed = Single.error<DeliveryPlaceOrder>(RuntimeException("partner down"))
            .onErrorReturn(DeliveryPlaceOrderFallback())
            .blockingGet()
        assertNull(placed.cart)
        assertNull(placed.vendorDraftOrderID)
    }
}
