package com.ralnotra.order

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.order.util.ROAReleaseOrderHelper
import com.ralnotra.order.util.StoreHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The check-in data an ROA order is released with: store, pod, location type and number, sale type.
 */
class RoaReleaseCheckInTest {

    @After
    fun tearDown() {
        StoreHelper.currentRestaurant = null
    }

    @Test
    fun checkInDataNamesTheStoreAndThePod() {
        StoreHelper.currentRestaurant = Restaurant().apply { id = 1234 }
        assertEquals("0000001234000001", ROAReleaseOrderHelper.prepareCheckInData(0))
        // Table service: the counter's pod with location type 1 and the table tag 999.
        assertEquals("00000012340019990", ROAReleaseOrderHelper.prepareCheckInData(99))
        assertNull(ROAReleaseOrderHelper.prepareCheckInData(3))
        StoreHelper.currentRestaurant = null
        assertNull(ROAReleaseOrderHelper.prepareCheckInData(0))
    }
}
