/*
 * Covers three check-in rules. The foundational check-in configuration provider reads its values
 * from the app configuration. AppCoreUtils looks up an offer bucket's limit on a restaurant.
 * GeofenceManager reacts when a NearestStoreObserver gets a null response. A StartState is
 * captured when each test instance is built, and its restore runs after every test.
 */
package com.ralnotra.mcdcoreapp

import android.app.AlarmManager
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.ralnotra.androidsdk.restaurant.network.model.OfferBucket
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.RestaurantOfferConfiguration
import com.ralnotra.app.StartState
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.GeofenceManager
import com.ralnotra.mcdcoreapp.common.util.NearestStoreObserver
import com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl
import com.ralnotra.mcdcoreapp.core.NotificationCenter
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.order.foundationalcheckin.datasource.FoundationalCheckInConfigurationDataSourceProvider
import io.realm.RealmList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The check-in geofencing configuration the monitoring reads, and the offer bucket limit the deal
 * flow checks before adding a deal.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeofenceCheckInRulesTest {

    private val start = StartState()

    @After
    fun restoreStartState() = start.restore()

    @Test
    fun checkInConfigurationIsReadFromTheAppConfigurationAndFailsWithoutIt() {
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        val provider = FoundationalCheckInConfigurationDataSourceProvider.getInstance()
        // No configuration has been loaded yet, so the provider's result is expected to end in an
        // error rather than return default values.
        provider.getConfiguration().test().assertError(Throwable::class.java)

        // Whole numbers in the JSON come back as Doubles, so 3000 is read as 3000.0 and
        // distanceFrom -1 as -1.0. The assertions compare them with a delta of 0.0.
        AppConfigurationManager.getInstance().loadConfiguration("""{"user_interface":{"order":{"foundationalCheckInConfiguration":
            {"trackedStoresBoundaryRadius":3000,"proximityDistance":150,"trackingInterval":
            [{"gpsAccuracyDesired":"LOW","intervalOff":600,"distanceFrom":-1,"distanceTo":3000}]}}}}""")
        val configuration = provider.getConfiguration().blockingGet()
        assertEquals(3000.0, configuration.trackedStoresBoundaryRadius!!, 0.0)
        assertEquals(150.0, configuration.proximityDistance!!, 0.0)
        assertEquals("LOW", configuration.trackingInterval[0].gpsAccuracyDesired)
        assertEquals(-1.0, configuration.trackingInterval[0].distanceFrom, 0.0)
    }

    @Test
    fun offerBucketLimitIsTheRestaurantsLimitForThatBucketOnly() {
        val bucket = OfferBucket()
        // Bucket "2" has a limit of 3. The lookup for "5" finds no bucket with that id and is
        // expected to give 0, not the limit of another bucket.
        bucket.setOfferBucket("2")
        bucket.setLimit(3)
        val offers = RestaurantOfferConfiguration()
        offers.setOfferBuckets(RealmList(bucket))
        val restaurant = Restaurant()
        restaurant.setOfferConfigurations(offers)

        assertEquals(3, AppCoreUtils.getMaxOfferBucketValue(restaurant, "2"))
        assertEquals(0, AppCoreUtils.getMaxOfferBucketValue(restaurant, "5"))
    }

    @Test
    fun leavingTheStoreBoundaryTellsTheOrderScreensAndSchedulesTheNextCheck() {
        val app = RuntimeEnvironment.getApplication()
        ApplicationContext.setContext(app, false)
        DataSourceHelper.setLocalCacheManagerDataSource(LocalCacheManagerImpl())
        // Marking the user as inside beforehand means the isInGeoFenceBoundary check below can
        // only turn false because of the null response.
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("isInside", true)
        val manager = GeofenceManager.getGeoFenceManagerSharedInstance()
        assertTrue(manager.isInGeoFenceBoundary)
        var exited = false
        manager.setBoundaryExitListener(object : GeofenceManager.BoundaryExitListener {
            override fun onBoundaryExited() {
                exited = true
            }
        })
        val podEvents = mutableListOf<Intent>()
        // This captures every broadcast posted under the POD name, so the test can check that each
        // one carries BOUNDARY_EXITED.
        NotificationCenter.getSharedInstance().registerReceiver("com.ralnotra.filter.POD", object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                podEvents.add(intent)
            }
        })

        // No store near enough: the user has left the boundary.
        NearestStoreObserver(manager, null, Restaurant()).onResponse(null)
        // Idling the main looper delivers anything the response posted, so the listener and
        // receivers have run before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(exited)
        assertFalse(manager.isInGeoFenceBoundary)
        // The isNotEmpty check is needed because all() returns true on an empty list, which would
        // let the test pass with no broadcast at all.
        assertTrue(podEvents.isNotEmpty() && podEvents.all { it.getBooleanExtra("BOUNDARY_EXITED", false) })
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // Leaving the boundary is expected to schedule an alarm for the next check.
        assertNotNull(alarms.nextScheduledAlarm)
    }
}
