package com.ralnotra.order.util

import android.view.View
import android.widget.TextView
import com.ralnotra.app.TestBackend
import com.ralnotra.app.StartState
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.locationOn
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.order.R
import com.ralnotra.order.activity.OrderActivity
import com.ralnotra.order.activity.ShareLocationActivity
import com.ralnotra.restaurant.activity.RestaurantSearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The home dashboard's ways to order: the menu section's Order button and the bottom menu's Order
 * tab go through the order module's launch (its join points are set with the others), and the
 * next screen opens; with location off, the Order button first asks to share the location.
 */
@RunWith(RobolectricTestRunner::class)
class OrderFromHomeTest {

    private val start = StartState()

    @After
    fun restoreStartState() = start.restore()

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

    @Test
    fun withLocationOffTheMenuSectionsOrderButtonAsksToShareTheLocation() {
        // A guest: the share-location sheet; its "Not now" goes on to the restaurant search.
        val home = UserDriver.startHome()
        orderingOn()
        UserDriver.tap(home.findViewById<View>(com.ralnotra.homedashboard.R.id.text_left_button))
        val sheet = UserDriver.nextActivity(home)
        assertEquals(ShareLocationActivity::class.java, sheet?.javaClass)
        assertEquals("Share your location", sheet!!.findViewById<TextView>(R.id.shareYourLocationLabel).text.toString())
        UserDriver.tap(sheet.findViewById(R.id.skipToAllowLocationService))
        assertEquals(RestaurantSearchActivity::class.java.name, shadowOf(sheet).nextStartedActivity.component!!.className)

        // Signed in, location still off: the sheet again.
        TestBackend.signIn("lou")
        val again = UserDriver.startHome()
        orderingOn()
        UserDriver.tap(again.findViewById<View>(com.ralnotra.homedashboard.R.id.text_left_button))
        assertEquals(ShareLocationActivity::class.java, UserDriver.nextActivity(again)?.javaClass)
    }

    /** The market takes mobile orders (config user_interface.orderingEnabled). */
    private fun orderingOn() {
        AppConfigurationManager.getInstance().loadConfiguration("{\"user_interface\":{\"orderingEnabled\":true}}")
    }

    private companion object {
        const val ORDER_TAB = 3
    }
}
