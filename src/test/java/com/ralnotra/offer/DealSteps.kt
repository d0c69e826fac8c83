package com.ralnotra.offer

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.menu.MenuView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.views
import com.ralnotra.app.UserDriver.waitFor
import com.ralnotra.offer.activity.DealsActivity
import com.ralnotra.offer.activity.OfferRewardBonusDetailActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The deal redemption tests' way in. */
internal object DealSteps {

    /** The customer signed in, location on with a fix, home, the Deals tab, the stand-in's "$1 Coffee" deal's detail screen. */
    fun coffeeDealDetail(customer: String): OfferRewardBonusDetailActivity {
        TestBackend.signIn(customer)
        // The deals list asks for the deals near the device: location on, with a fix.
        UserDriver.locationOn()
        val locations = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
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
        return UserDriver.nextActivity(deals) as OfferRewardBonusDetailActivity
    }
}
