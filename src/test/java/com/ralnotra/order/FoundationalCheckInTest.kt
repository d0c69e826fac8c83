/*
 * Installs the real local cache and foundational order helper behind DataSourceHelper before each
 * test, then checks them through the accessors other modules use. It checks the cache keys
 * setCheckInData writes, which codes count as deal or payment errors, and that the attended status
 * poll fails. The last test swaps shared singletons and configuration and restores each one in
 * finally.
 */
package com.ralnotra.order

import android.app.Application
import com.google.gson.Gson
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl
import com.ralnotra.mcdcoreapp.model.CheckInDataModel
import com.ralnotra.order.util.FoundationalOrderManagerHelperImpl
import com.ralnotra.order.util.OrderModuleImplementation
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.order.util.StoreHelperImplementation
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The check-in of a checked-out order as the other modules reach it through DataSourceHelper: the
 * code and model kept for the retried check-in, the error codes the dialogs branch on, and the
 * attended check-in's status poll.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FoundationalCheckInTest {

    @Before
    fun setUp() {
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        // Real implementations are installed before every test, so each test reads and writes
        // through them rather than through whatever another test left in DataSourceHelper.
        DataSourceHelper.setLocalCacheManagerDataSource(LocalCacheManagerImpl())
        DataSourceHelper.setFoundationalOrderManagerHelper(FoundationalOrderManagerHelperImpl())
    }

    @Test
    fun checkInDataIsKeptWhereTheRetryReadsIt() {
        val helper = DataSourceHelper.getFoundationalOrderManagerHelper()
        // The model's second argument comes back as locationNumber after the round trip through
        // the cache's getObject below.
        helper.setCheckInData(CheckInDataModel("A1B2", "7", "FRONT_COUNTER", "0"), "A1B2")

        assertEquals("A1B2", helper.checkInCode)
        // The retried check-in (McDBaseActivityExtended) reads the same two cache keys.
        val cache = DataSourceHelper.getLocalCacheManagerDataSource()
        assertEquals("A1B2", cache.getString("FOUNDATIONAL_CHECKIN_DATA", null))
        assertEquals("7", cache.getObject("CHECK_IN_MODEL", CheckInDataModel::class.java).locationNumber)
    }

    @Test
    fun dealAndPaymentErrorsAreTold() {
        val helper = DataSourceHelper.getFoundationalOrderManagerHelper()
        // -8206 is a deal error but not a payment code, and 50064 is the reverse, so each set is
        // checked against the other's code.
        assertTrue(helper.isDealError(-8206))
        assertFalse(helper.isDealError(50064))
        assertTrue(helper.paymentErrorCodes.contains(50064))
        assertFalse(helper.paymentErrorCodes.contains(-8206))
    }

    /** An ROA restaurant's check-in code that expired, with no pending ROA order: the poll fails with the order error. */
    @Test
    fun anExpiredCheckInAtAnRoaRestaurantPollsToAnOrderError() {
        val config = AppConfigurationManager.getInstance()
        // The whole configuration map is noted as JSON so that finally can reload it after this
        // test replaces readyOnArrival.
        val noted = Gson().toJson(config.getConfigMap())
        val interactor = DataSourceHelper.getOrderModuleInteractor()
        val storeHelper = DataSourceHelper.getStoreHelper()
        val cache = DataSourceHelper.getLocalCacheManagerDataSource()
        try {
            config.loadConfiguration("{\"ordering\":{\"readyOnArrival\":{\"enabled\":true}}}")
            DataSourceHelper.setOrderModuleInteractor(OrderModuleImplementation())
            DataSourceHelper.setStoreHelper(StoreHelperImplementation())
            StoreHelper.currentRestaurant = Restaurant().apply { id = 1234; facilities.add("ROA") }
            DataSourceHelper.getFoundationalOrderManagerHelper().setCheckInData(CheckInDataModel("A1B2", "7", "FRONT_COUNTER", "0"), "A1B2")
            // The order response time is set 60 seconds in the past, so the stored check-in is
            // already older than now when the poll starts.
            cache.putLong("FOUNDATIONAL_CHECKIN_ORDER_RESPONSE", System.currentTimeMillis() - 60_000L)

            val poll = DataSourceHelper.getOrderModuleInteractor().pollForAttendedOrderStatus()!!.test()
            // If the wait times out with no terminal event, assertError fails instead of the test
            // hanging.
            poll.awaitTerminalEvent(10, TimeUnit.SECONDS)
            poll.assertError(McDException::class.java)
        } finally {
            cache.remove("FOUNDATIONAL_CHECKIN_ORDER_RESPONSE")
            StoreHelper.currentRestaurant = null
            DataSourceHelper.setStoreHelper(storeHelper)
            DataSourceHelper.setOrderModuleInteractor(interactor)
            // The map is cleared before the noted JSON is loaded, so the readyOnArrival key this
            // test added does not survive the restore.
            config.getConfigMap().clear()
            config.loadConfiguration(noted)
        }
    }
}
