package com.ralnotra.mcdcoreapp.location

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.SystemClock
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The service that follows a ready-on-arrival customer: it tells its Messenger once the device comes
 * within the radius of the store, and not before.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocationUpdatesServiceTest {

    /**
     * Play services reads the manifest's com.google.android.gms.version once per class loader (all test
     * classes share one sandbox), with the context of whoever asks first. Another test's Play services
     * client (GeofenceManager's fused client) asks on Play services' own thread, and when that runs after
     * its test was torn down the read fails and "missing" stays cached. The service's McdLocationManager
     * asks at construction, so this test has the manifest read again with its own context.
     */
    @Before
    fun readPlayServicesManifestValueAgain() {
        Class.forName("com.google.android.gms.common.internal.zzag").getDeclaredField("zzb")
            .apply { isAccessible = true }.setBoolean(null, false)
    }

    private fun at(lat: Double, lon: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lon; accuracy = 1f
        time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    @Test
    fun tellsTheMessengerOnceInsideTheStoreRadius() {
        val app: Application = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        ApplicationContext.setContext(app, false)
        val received = mutableListOf<Int>()
        val handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) { received.add(msg.what) }
        }
        val intent = Intent(app, LocationUpdatesService::class.java)
            .putExtra("MSG_INTENT_KEY", Messenger(handler))
            .putExtra("RADIUS", 100.0)
            .putExtra("STORE_LAT", 52.0)
            .putExtra("STORE_LON", 4.0)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        Robolectric.buildService(LocationUpdatesService::class.java, intent).create().startCommand(0, 1)

        shadowOf(locationManager).simulateLocation(at(52.01, 4.0))   // about 1.1 km away
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Int>(), received)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))

        shadowOf(locationManager).simulateLocation(at(52.0003, 4.0))  // about 33 m away
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(LocationUpdatesService.MSG_INSIDE_GEOFENCE), received)
    }
}
