package com.ralnotra.offer

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.views
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.offer.activity.IDAtCODQRCodeActivity
import com.ralnotra.offer.detail.OfferRewardBonusViewModelType
import com.ralnotra.offer.restaurantpicker.view.fragment.IdAtCODRestaurantPickerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The deal's restaurant picker. No code of the app opens it (README); its host is the ID at the
 * counter code screen, which the test reaches from the start (More > Code) and which then shows the
 * picker in its container, as it shows the code. The picker lists the stand-in's restaurants near
 * the device, nearest first, and a pick goes on to the code (multiple offers off); with location off it asks for it.
 */
@RunWith(RobolectricTestRunner::class)
class RestaurantPickerFromCodeScreenTest {

    private val start = StartState()

    @After
    fun tearDown() = start.restore()

    /** Runs the main looper until [done] (the answers come on it; the list is laid out on a frame), up to ten seconds. */
    private fun waitFor(done: () -> Boolean) {
        for (i in 1..100) {
            if (done()) return
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        }
    }

    /** The addresses of the list's rows that are shown. */
    private fun shownAddresses(list: RecyclerView): List<String> = views(list)
        .filter { it.id == R.id.restaurantPickerStoreAddress && it.isShown && it.height > 0 }.map { (it as TextView).text.toString() }

    /** Location on (or off), home, More, the code row; then the picker in the code screen. */
    private fun openPicker(locationOn: Boolean): IDAtCODQRCodeActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, locationOn)
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.75; longitude = -73.99 })
        // config_build.json gives no search radius (meters here); 10 km around midtown Manhattan.
        AppConfigurationManager.getInstance().loadConfiguration(
            """{"idAtCOD":{"enabled":true},"modules":{"storeLocator":{"defaultSearchRadius":10000}},
               "user_interface_build":{"morelanding":[{"feature_key":"ARCH_PASS","enabled":true,"title":"navigation_code_default","icon":""}]}}"""
        )
        val home = UserDriver.startHome()
        UserDriver.tap(home.findViewById(7))
        val more = UserDriver.nextActivity(home)!!
        var row = views(more.window.decorView).first {
            it is TextView && it.isShown && it.text.toString() == more.getString(R.string.navigation_code_default)
        }
        while (!row.isClickable && row.parent is View) row = row.parent as View
        UserDriver.tap(row)
        val screen = UserDriver.nextActivity(more) as IDAtCODQRCodeActivity
        val picker = IdAtCODRestaurantPickerFragment()
        picker.arguments = Bundle().apply { putSerializable("DEAL_DETAIL_TYPE", OfferRewardBonusViewModelType.TYPE_DEAL) }
        screen.replaceFragment(picker, "RESTAURANT_PICKER", 0, 0, 0, 0)
        UserDriver.idle()
        return screen
    }

    @Test
    fun thePickerListsTheRestaurantsNearByNearestFirstAndAPickGoesOnToTheCode() {
        TestBackend.signIn("Pia")
        val screen = openPicker(locationOn = true)
        val list = screen.findViewById<RecyclerView>(R.id.restaurantList)

        // The two nearest fill the screen; the list scrolls to the farthest (Chicago's is outside the radius).
        waitFor { shownAddresses(list).isNotEmpty() }
        assertEquals(listOf("89 East 42nd Street", "12 Main Street"), shownAddresses(list))
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        UserDriver.idle()
        assertEquals(listOf("1 Harbor Plaza", "300 Riverside Drive"), shownAddresses(list).takeLast(2))

        val harbor = views(list).first {
            it.id == R.id.restaurantPickerStoreDetails && views(it).any { v -> v is TextView && v.text == "1 Harbor Plaza" }
        }
        UserDriver.tap(views(harbor).first { it.id == R.id.restaurantPickerSelectStoreButton })

        assertEquals("1 Harbor Plaza", screen.restaurantLocationFilterViewModel.currentSelectedRestaurant.value?.address?.addressLine1)
        assertNull(screen.findViewById(R.id.restaurantList))
        val code = screen.findViewById<TextView>(R.id.idCodCodeText)
        waitFor { code.text.matches(Regex("\\d{6}")) }
        assertTrue("code: ${code.text}", code.isShown && code.text.matches(Regex("\\d{6}")))
    }

    @Test
    fun withLocationOffThePickerAsksForItAndItsNoticeOpensTheSettings() {
        TestBackend.signIn("Lou")
        val screen = openPicker(locationOn = false)

        val message = screen.getString(R.string.location_not_enabled_for_pass) + screen.getString(R.string.navigation_arch_pass)
        val notice = views(screen.window.decorView).first { it.id == com.ralnotra.mcdcoreapp.R.id.notification_text }
        assertEquals(message, (notice as TextView).text.toString())
        assertTrue(views(screen.findViewById(R.id.restaurantList)).none { it.id == R.id.restaurantPickerStoreAddress })

        var tappable: View = notice
        while (!tappable.isClickable && tappable.parent is View) tappable = tappable.parent as View
        UserDriver.tap(tappable)
        val next: Intent? = shadowOf(screen).nextStartedActivity
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next?.action)
    }
}
