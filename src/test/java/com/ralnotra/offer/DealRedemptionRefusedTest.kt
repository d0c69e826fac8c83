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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The stand-in refuses a deal's redemption at the restaurant (the deal was redeemed already): the
 * detail screen shows the app's own error and opens no code screen.
 */
@RunWith(RobolectricTestRunner::class)
class DealRedemptionRefusedTest {

    private val start = StartState()

    @After
    fun tearDown() = start.restore()

    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

    private fun <T> waitFor(found: () -> T?): T? {
        for (i in 1..100) {
            found()?.let { return it }
            Thread.sleep(100)
            UserDriver.idle()
        }
        return found()
    }

    @Test
    fun aDealRedeemedTwiceIsRefusedWithTheAppsMessage() {
        TestBackend.signIn("Rowan")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.75; longitude = -73.99 })
        val home = UserDriver.startHome()
        UserDriver.tap(views(home.findViewById<BottomNavigationView>(com.ralnotra.mcdcoreapp.R.id.navigation))
            .first { it is MenuView.ItemView && it.itemData?.itemId == 2 })
        val deals = UserDriver.nextActivity(home) as DealsActivity
        val row = waitFor {
            views(deals.findViewById<RecyclerView>(R.id.deals_view_holder))
                .firstOrNull { it.id == R.id.deal_name && (it as TextView).text == "\$1 Coffee" }
        } ?: throw AssertionError("the stand-in's deal is not listed")
        UserDriver.tap(row.parent as View)
        val detail = UserDriver.nextActivity(deals) as OfferRewardBonusDetailActivity
        val scan = detail.findViewById<View>(R.id.offerRewardBonusDetailScanAtRestaurantLayout)

        UserDriver.tap(scan)
        val qr = waitFor { UserDriver.nextActivity(detail) } as QRCodeActivity
        UserDriver.pressBack(qr)

        // Again: the stand-in answers that the deal has been redeemed already.
        UserDriver.tap(scan)
        val banner = waitFor { detail.findViewById<TextView>(com.ralnotra.mcdcoreapp.R.id.notification_text) }
        assertEquals(detail.getString(R.string.generic_error_message), banner?.text.toString())
        val started = generateSequence { shadowOf(detail).nextStartedActivity }.toList()
        assertTrue(started.none { it.component?.className == QRCodeActivity::class.java.name })
    }
}
