package com.ralnotra.order

import android.app.Application
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl
import com.ralnotra.mcdcoreapp.model.CheckInDataModel
import com.ralnotra.order.util.FoundationalOrderManagerHelperImpl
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
 * code and model kept for the retried check-in, and the error codes the dialogs branch on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FoundationalCheckInTest {

    @Before
    fun setUp() {
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        DataSourceHelper.setLocalCacheManagerDataSource(LocalCacheManagerImpl())
        DataSourceHelper.setFoundationalOrderManagerHelper(FoundationalOrderManagerHelperImpl())
    }

    @Test
    fun checkInDataIsKeptWhereTheRetryReadsIt() {
        val helper = DataSourceHelper.getFoundationalOrderManagerHelper()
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
        assertTrue(helper.isDealError(-8206))
        assertFalse(helper.isDealError(50064))
        assertTrue(helper.paymentErrorCodes.contains(50064))
        assertFalse(helper.paymentErrorCodes.contains(-8206))
    }
}
