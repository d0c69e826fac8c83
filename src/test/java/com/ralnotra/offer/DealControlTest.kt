/*
 * Drives the shared DealControlHelper through one cycle: deals on, then off once the timer starts,
 * then on again when enabled. The five-minute configuration is loaded before each test and its
 * user_interface entry is removed afterwards, because both the helper and the configuration
 * outlive a single test.
 */
package com.ralnotra.offer

import android.app.Application
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl
import com.ralnotra.offer.util.DealControlHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DealControlTest {

    @Before
    fun setUp() {
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        DataSourceHelper.setLocalCacheManagerDataSource(LocalCacheManagerImpl())
        AppConfigurationManager.getInstance().loadConfiguration("""{"user_interface":{"dealControl":{"enabled":true,"timerDurationInMinutes":5}}}""")
    }

    @After
    fun tearDown() {
        AppConfigurationManager.getInstance().getConfigMap().remove("user_interface")
    }

    @Test
    fun dealsStayOffUntilTheControlTimeEndsOrTheyAreEnabled() {
        val helper = DealControlHelper.getSharedInstance()
        assertTrue(DealControlHelper.isDealControlConfigEnabled())
        // Enabling first means the check starts from deals on, whatever timer an earlier test left
        // on the shared helper.
        helper.enableDeals()
        assertTrue(helper.checkAreDealsEnabled())

        // An offer id is saved before the timer starts; the test only checks that starting the
        // timer turns deals off.
        helper.saveCurrentOfferData(42L)
        helper.startDealControlTimer()
        assertFalse(helper.checkAreDealsEnabled())
        var left = -1L
        // The callback's first argument is the remaining time in milliseconds; right after a
        // five-minute start, it lies between 1 and 300000.
        helper.updateRemainingTime { time, _, _ -> left = time!! }
        assertTrue(left in 1..5 * 60_000L)

        helper.enableDeals()
        assertTrue(helper.checkAreDealsEnabled())
        helper.updateRemainingTime { time, _, _ -> left = time!! }
        // Once deals are enabled again, the remaining time reported is zero.
        assertEquals(0L, left)
    }
}
