/*
 * Robolectric tests of start-up rules that drive the real singletons (the local cache,
 * AppConfigurationManager and McDRequestManager) and check what they store or report. Before each
 * test, setUp points ApplicationContext at the Robolectric application, registers a new
 * LocalCacheManagerImpl with DataSourceHelper, and re-initializes the shared cache. StartState is
 * created with each test instance, and its restore() runs after every test.
 */
package com.ralnotra.mcdcoreapp

import android.app.Application
import android.os.Looper
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.app.StartState
import com.ralnotra.mcdcoreapp.appupgrade.MigrationManager
import com.ralnotra.mcdcoreapp.appupgrade.OrderingMigrator
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.network.SplashCampaignRequest
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.RoaConfigHelper
import com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl
import com.ralnotra.mcdcoreapp.network.McDRequestManager
import io.realm.RealmList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The rules the launcher's start-up rests on: the stored data's migration, ready-on-arrival
 * checks and the app's own JSON requests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartPathRulesTest {

    private val start = StartState()

    @After
    fun restoreStartState() = start.restore()

    @Before
    fun setUp() {
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        // This is the implementation that DataSourceHelper.getLocalCacheManagerDataSource() hands
        // back in the ready-on-arrival test below.
        DataSourceHelper.setLocalCacheManagerDataSource(LocalCacheManagerImpl())
        // The cache is a singleton: an earlier test's app run left it on that test's preferences.
        LocalCacheManager.getSharedInstance().initialize(RuntimeEnvironment.getApplication())
    }

    @Test
    fun migrationRewritesIntStoreIdsAsLongsAndIsPendingUntilMarkedDone() {
        val cache = LocalCacheManager.getSharedInstance()
        // STORE_ID is written as an Int and read back as a Long after migration, while
        // CHECKED_OUT_STORE_ID is already a Long and must come through unchanged.
        cache.putInt("STORE_ID", 4021)
        cache.putLong("CHECKED_OUT_STORE_ID", 77L)
        // Nothing has marked the migration done yet, so it counts as pending.
        assertTrue(MigrationManager.isMigrationPending())

        // migrate() rewrites the data, and markMigrationDone() is a separate call made after it;
        // only then does isMigrationPending report false.
        OrderingMigrator().migrate()
        MigrationManager.markMigrationDone()

        // The -1L default shows whether a Long is stored under the key: getting 4021L back proves
        // the Int value was rewritten as a Long.
        assertEquals(4021L, cache.getLong("STORE_ID", -1L))
        assertEquals(77L, cache.getLong("CHECKED_OUT_STORE_ID", -1L))
        assertFalse(MigrationManager.isMigrationPending())
    }

    @Test
    fun readyOnArrivalNeedsTheSwitchAndTheFacilityAndAnOrderExpiresAfterItsStoredTime() {
        val restaurant = Restaurant()
        // The ROA facility alone is not enough: the check is false until the configuration switch
        // is on, and with the switch on, a restaurant without the facility is still false.
        restaurant.setFacilities(RealmList("ROA"))
        assertFalse(RoaConfigHelper.isRoaEnabledRestaurant(restaurant))
        AppConfigurationManager.getInstance().loadConfiguration("""{"ordering": {"readyOnArrival": {"enabled": true}}}""")
        assertTrue(RoaConfigHelper.isRoaEnabledRestaurant(restaurant))
        assertFalse(RoaConfigHelper.isRoaEnabledRestaurant(Restaurant()))

        val cache = DataSourceHelper.getLocalCacheManagerDataSource()
        // No expiration time is stored yet, so the order is not expired; a time 60 s ahead is also
        // not expired, and one 1 ms in the past is expired.
        assertFalse(RoaConfigHelper.isROAOrderExpired(Order()))
        cache.putLong("ROA_CHECKEDOUT_ORDER_EXPIRATION", System.currentTimeMillis() + 60_000)
        assertFalse(RoaConfigHelper.isROAOrderExpired(Order()))
        cache.putLong("ROA_CHECKEDOUT_ORDER_EXPIRATION", System.currentTimeMillis() - 1)
        assertTrue(RoaConfigHelper.isROAOrderExpired(Order()))
        // A null order is not expired, even while the past expiration time is still stored.
        assertFalse(RoaConfigHelper.isROAOrderExpired(null))
    }

    @Test
    fun aRequestWithoutAddressReportsAnErrorOnTheMainThread() {
        var error: McDException? = null
        var answered = false
        // SplashCampaignRequest(null) carries no address, so the callback should get a null
        // response and an exception.
        McDRequestManager.getInstance().processRequest(SplashCampaignRequest(null)) { response, exception, _ ->
            assertNull(response)
            error = exception
            // Records whether the callback ran on the main thread.
            answered = Looper.myLooper() == Looper.getMainLooper()
        }
        // Runs the callback that was posted to the main looper, so the flags are set before the
        // asserts read them.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(answered)
        assertNotNull(error)
    }
}
