package com.ralnotra.order.util

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.view.View
import com.ralnotra.app.UserDriver
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.order.activity.OrderActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The home dashboard's ways to order: the menu section's Order button and the bottom menu's Order
 * tab go through the order module's launch (its join points are set with the others), and the
 * next screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class OrderFromHomeTest {

    @Test
    fun theMenuSectionsOrderButtonAndTheOrderTabOpenTheOrderScreen() {
        locationOn()
        val home = UserDriver.startHome()
        orderingOn()
        UserDriver.tap(home.findViewById<View>(com.ralnotra.homedashboard.R.id.text_left_button))
        val fromButton = UserDriver.nextActivity(home)
        assertEquals(OrderActivity::class.java, fromButton?.javaClass)

        val again = UserDriver.startHome()
        orderingOn()
        UserDriver.tap(again.findViewById<View>(ORDER_TAB))
        val fromTab = UserDriver.nextActivity(again)
        assertEquals(OrderActivity::class.java, fromTab?.javaClass)
    }

    /** Location is on and the app may use it: the Order button goes to the order screen, not to share location first. */
    private fun locationOn() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /** The market takes mobile orders (config user_interface.orderingEnabled). */
    private fun orderingOn() {
        AppConfigurationManager.getInstance().loadConfiguration("{\"user_interface\":{\"orderingEnabled\":true}}")
    }

    private companion object {
        const val ORDER_TAB = 3
    }
}
