package com.ralnotra.offer

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.ralnotra.app.StartState
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.textView
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.offer.monopolygaming.MonopolyLandingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The deal screens that the More menu opens in a market whose menu lists them (the game, MONOPOLY;
 * the vouchers, VOUCHER_MENU), run from the app's start.
 */
@RunWith(RobolectricTestRunner::class)
class OfferScreensFromStartTest {

    private val start = StartState()

    @After
    fun restoreStartState() = start.restore()

    /** Home, then More with a market menu that lists [featureKey], then its row. */
    private fun openFromMore(featureKey: String, title: String): Activity {
        val home = UserDriver.startHome()
        AppConfigurationManager.getInstance().loadConfiguration(
            """{"user_interface_build":{"morelanding":[{"feature_key":"$featureKey","enabled":true,"title":"$title","icon":""}]}}"""
        )
        UserDriver.tap(home.findViewById(7))
        val more = UserDriver.nextActivity(home)!!
        var row: View = textView(more.window.decorView, more.getString(more.resources.getIdentifier(title, "string", more.packageName)))
            ?: throw AssertionError("$featureKey is not listed")
        while (!row.isClickable && row.parent is View) row = row.parent as View
        UserDriver.tap(row)
        return UserDriver.nextActivity(more)!!
    }

    @Test
    fun theGameEntryOpensTheGameLandingWithItsContent() {
        val landing = openFromMore("MONOPOLY", "monopoly_title") as MonopolyLandingActivity
        val title = landing.findViewById<TextView>(R.id.monopolyTitle)
        assertTrue(title.isShown)
        assertEquals(landing.getString(R.string.monopoly_title), title.text.toString())
        // A guest has no profile: no terms check runs, so no progress is shown.
        assertEquals(View.GONE, landing.findViewById<View>(R.id.monopolyProgress).visibility)
    }

    @Test
    fun theVouchersEntryTakesAGuestToSignInFirst() {
        val next = openFromMore("VOUCHER_MENU", "voucher_module_title")
        assertTrue(next.javaClass.name, next.javaClass.name.contains("Registration", ignoreCase = true))
    }
}
