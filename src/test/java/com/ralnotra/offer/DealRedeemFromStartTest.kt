package com.ralnotra.offer

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.menu.MenuView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.loyalty.dashboard.activity.QRCodeActivity
import com.ralnotra.offer.activity.DealsActivity
import com.ralnotra.offer.activity.OfferRewardBonusDetailActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A signed-in customer redeems a deal at the restaurant from the app's start: the Deals tab lists
 * the stand-in's deals, a deal's detail screen's "Scan at restaurant" redeems it, and the QR code
 * screen shows the code that the stand-in issued for the redemption.
 */
@RunWith(RobolectricTestRunner::class)
class DealRedeemFromStartTest {

    private val start = StartState()

    @After
    fun tearDown() = start.restore()

    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

    /** Runs the main looper until [found] gives a value (the server answers off it), for up to ten seconds. */
    private fun <T> waitFor(found: () -> T?): T? {
        for (i in 1..100) {
            found()?.let { return it }
            Thread.sleep(100)
            UserDriver.idle()
        }
        return found()
    }

    @Test
    fun aDealRedeemedAtTheRestaurantShowsTheCodeTheServerIssued() {
        TestBackend.signIn("Rae")
        // The deals list asks for the deals near the device: location on, with a fix.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.75; longitude = -73.99 })
        val home = UserDriver.startHome()
        UserDriver.tap(views(home.findViewById<BottomNavigationView>(com.ralnotra.mcdcoreapp.R.id.navigation))
            .first { it is MenuView.ItemView && it.itemData?.itemId == 2 })
        val deals = UserDriver.nextActivity(home) as DealsActivity

        val list = deals.findViewById<RecyclerView>(R.id.deals_view_holder)
        val row = waitFor {
            views(list).firstOrNull { it.id == R.id.deal_name && (it as TextView).text == "\$1 Coffee" }
        } ?: throw AssertionError("the stand-in's deal is not listed")
        UserDriver.tap(row.parent as View)
        val detail = UserDriver.nextActivity(deals) as OfferRewardBonusDetailActivity

        UserDriver.tap(detail.findViewById(R.id.offerRewardBonusDetailScanAtRestaurantLayout))
        val qr = waitFor { UserDriver.nextActivity(detail) } as QRCodeActivity
        val code = waitFor {
            qr.findViewById<TextView>(com.ralnotra.loyalty.dashboard.R.id.loyalty_qr_code_hex_code)?.takeIf { it.text.matches(Regex("\\d{6}")) }
        }
        assertTrue("code: ${code?.text}", code != null && code.isShown)
    }
}
