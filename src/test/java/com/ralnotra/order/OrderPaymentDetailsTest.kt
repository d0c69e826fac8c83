package com.ralnotra.order

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.widget.TextView
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.order.fragment.OrderPaymentDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The payment details of an order checked out at the restaurant: a failed finish tells of a
 * missing network only while the device is offline. (No screen of the app opens these details
 * today; they are shown over home, a screen of the same kind.)
 */
@RunWith(RobolectricTestRunner::class)
class OrderPaymentDetailsTest {

    private val start = StartState()

    @After
    fun restoreStartState() {
        start.restore()
    }

    @Test
    fun aFailedFinishTellsOfNoNetworkOnlyOffline() {
        TestBackend.start()
        val home = UserDriver.startHome()
        val details = OrderPaymentDetailsFragment()
        details.arguments = Bundle().apply {
            putString("ORDER_TYPE", "EAT_IN")
            putInt("from key", 1)
        }
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, details).commitNow()
        UserDriver.idle()
        val finish = details.requireView().findViewById<TextView>(R.id.finish_button)
        val noNetwork = home.getString(R.string.error_no_network_connectivity)

        // No restaurant is chosen: the finish fails while the device is online.
        UserDriver.tap(finish)
        assertNotEquals(noNetwork, home.findViewById<TextView>(com.ralnotra.mcdcoreapp.R.id.notification_text)?.text?.toString())

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
        UserDriver.tap(finish)
        assertEquals(noNetwork, home.findViewById<TextView>(com.ralnotra.mcdcoreapp.R.id.notification_text)?.text?.toString())
    }
}
