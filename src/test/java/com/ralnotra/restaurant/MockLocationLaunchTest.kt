/*
 * Exercises the mock-location debug screen when it is reached two ways: through the restaurant
 * module's "MOCK_LOCATION" route from a bare Robolectric activity, and through home's own launcher
 * driven by UserDriver. In each test a starting point is seeded or typed, a distance is entered
 * and the set-distance button is clicked. The result is read back from the latitude field, from
 * the McdLocation saved under "MOCK_LOCATION_CACHE_KEY" in the local cache, or from both. That
 * cache entry is the state the screen and the test share.
 */
package com.ralnotra.restaurant

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.ralnotra.app.UserDriver
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.model.McdLocation
import com.ralnotra.restaurant.activity.MockLocationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * In the running app, the restaurant module opens "MOCK_LOCATION" as the base activity's debug
 * entry does: the screen starts from the saved mock point, and "set distance" moves the point
 * that many metres north and saves it as the new mock location, also before location permission
 * is granted (the map comes only with the permission).
 */
@RunWith(RobolectricTestRunner::class)
class MockLocationLaunchTest {

    @Test
    fun setDistanceMovesAndSavesTheMockPoint() {
        // Only this test grants location permission; the home-launched tests run without it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val cache = DataSourceHelper.getLocalCacheManagerDataSource()
        // Seeds the saved point so the assertion at the latitude field proves the screen loads it;
        // setLatitute is the model's own spelling.
        cache.putObject("MOCK_LOCATION_CACHE_KEY", McdLocation().apply { setLatitute(40.0); setLongitude(-3.0) })
        // Any started activity can act as the origin, because the launch is only recorded by its
        // shadow.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()

        DataSourceHelper.getRestaurantModuleInteractor().launch("MOCK_LOCATION", Intent(), from, -1, false)

        // Robolectric records the start instead of performing it, so the screen is built from this
        // intent below.
        val started = shadowOf(from).nextStartedActivity
        assertEquals(MockLocationActivity::class.java.name, started.component!!.className)
        // A non-null resolve means the activity is declared in the merged manifest, which a real
        // start would need.
        assertNotNull(from.packageManager.resolveActivity(started, 0))
        val screen = Robolectric.buildActivity(MockLocationActivity::class.java, started).setup().get()
        // Runs the screen's posted work, such as loading the saved point, before the fields are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("40.0", screen.findViewById<EditText>(R.id.latitudeTextField).text.toString())

        screen.findViewById<EditText>(R.id.distanceFromCurrentTextField).setText("1000")
        screen.findViewById<android.view.View>(R.id.setDistanceFromButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val saved = cache.getObject("MOCK_LOCATION_CACHE_KEY", McdLocation::class.java)
        // One degree of latitude is about 111,195 m, so 1000 m north adds about 0.009° and 40.0
        // becomes about 40.009. Moving due north leaves longitude at -3.0.
        assertEquals(40.009, saved.latitute, 0.0005)
        assertEquals(-3.0, saved.longitude, 0.0001)
    }

    @Test
    fun setDistanceBeforeLocationPermissionSavesThePoint() {
        // No permission is granted here, so this covers the set-distance path without a map.
        val home = UserDriver.startHome()
        home.launchMockLocationActivity()
        val screen = UserDriver.nextActivity(home) as MockLocationActivity
        UserDriver.type(screen.findViewById(R.id.latitudeTextField), "51.5")
        UserDriver.type(screen.findViewById(R.id.longitudeTextField), "-0.1")
        UserDriver.type(screen.findViewById(R.id.distanceFromCurrentTextField), "2000")

        UserDriver.tap(screen.findViewById(R.id.setDistanceFromButton))

        val saved = DataSourceHelper.getLocalCacheManagerDataSource().getObject("MOCK_LOCATION_CACHE_KEY", McdLocation::class.java)
        // 2000 / 111,195 ≈ 0.017986°, so 51.5 becomes 51.517986. The field shows it too, and
        // take(7) compares only "51.5179", which ignores the trailing digits.
        assertEquals(51.518, saved.latitute, 0.0005)
        assertEquals("51.5179", screen.findViewById<EditText>(R.id.latitudeTextField).text.toString().take(7))
    }

    @Test
    fun aLoneSignAsDistanceLeavesThePointAsItWas() {
        val home = UserDriver.startHome()
        home.launchMockLocationActivity()
        val screen = UserDriver.nextActivity(home) as MockLocationActivity
        UserDriver.type(screen.findViewById(R.id.latitudeTextField), "51.5")
        UserDriver.type(screen.findViewById(R.id.longitudeTextField), "-0.1")
        // A lone minus sign is not a number, so the click must neither move the point nor crash.
        UserDriver.type(screen.findViewById(R.id.distanceFromCurrentTextField), "-")

        UserDriver.tap(screen.findViewById(R.id.setDistanceFromButton))

        // Only the field is checked here; the cache is not read.
        assertEquals("51.5", screen.findViewById<EditText>(R.id.latitudeTextField).text.toString())
    }
}
