package com.ralnotra.offer

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.find
import com.ralnotra.app.UserDriver.shownTexts
import com.ralnotra.app.UserDriver.waitFor
import com.ralnotra.offer.activity.DealsActivity
import com.ralnotra.offer.activity.OfferRewardBonusDetailActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The deal redemption tests' way in. */
internal object DealSteps {

    /** The customer signed in, location on with a fix, home, its deals section's "$1 Coffee" card, the deal's detail screen. */
    fun coffeeDealDetail(customer: String): OfferRewardBonusDetailActivity {
        val home = homeNearby(customer)
        val card = waitFor { find(home.window.decorView, "\$1 Coffee") }
            ?: throw AssertionError("the stand-in's deal is not listed; home shows " + shownTexts(home.window.decorView))
        return dealDetailFrom(home, card)
    }

    /** The customer signed in, location on with a fix (the deals are asked for near the device), home. */
    fun homeNearby(customer: String): Activity {
        TestBackend.signIn(customer)
        UserDriver.locationOn()
        val locations = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.75; longitude = -73.99 })
        return UserDriver.startHome()
    }

    /** A deal's card or row on [screen] tapped: the deal's detail screen, opened at once or by the deals screen. */
    fun dealDetailFrom(screen: Activity, shown: View): OfferRewardBonusDetailActivity {
        var card = shown
        while (!card.isClickable) card = card.parent as View
        UserDriver.tap(card)
        val next = UserDriver.nextActivity(screen)
        if (next is OfferRewardBonusDetailActivity) return next
        val deals = next as DealsActivity
        waitFor { shadowOf(deals).peekNextStartedActivity() }
        return UserDriver.nextActivity(deals) as OfferRewardBonusDetailActivity
    }
}
