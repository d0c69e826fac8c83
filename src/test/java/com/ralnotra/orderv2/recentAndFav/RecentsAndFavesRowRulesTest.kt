/*
 * Checks the More tab's Recents & Faves row by driving the real screens: the home screen is
 * started, the More tab tapped, and the next activity taken as the More landing screen. With
 * ordering turned off through the app configuration, the row's text must be absent from the shown
 * texts while other rows remain. Signed out, tapping the row must open the recents screen with its
 * log-in layout visible and its list layout gone.
 */
package com.ralnotra.orderv2.recentAndFav

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralnotra.app.StartState
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.row
import com.ralnotra.mcdcoreapp.common.activity.MoreLandingActivity
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.recentAndFav.ui.RecentAndFavActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The More tab's Recents & Faves row: it is listed only while mobile ordering is on (the other
 * rows stay), and a guest who is not signed in gets the screen's log-in prompt instead of lists.
 */
@RunWith(RobolectricTestRunner::class)
class RecentsAndFavesRowRulesTest {

    /**
     * Built with the test instance, before any test body runs; restore() hands it back after each
     * test.
     */
    private val start = StartState()

    @After
    fun restoreStartState() = start.restore()

    @Test
    fun withOrderingOffTheRowIsLeftOutAndTheOthersStay() {
        val home = UserDriver.startHome()
        // Loaded after home starts but before More opens, so the More screen is built from this
        // configuration.
        AppConfigurationManager.getInstance().loadConfiguration("{\"user_interface\":{\"orderingEnabled\":false}}")
        val shown = texts(openMore(home).window.decorView)
        assertFalse(shown.contains("Recents & Faves"))
        assertTrue(shown.contains("Nutrition"))
    }

    @Test
    fun signedOutTheScreenAsksToLogIn() {
        val more = openMore(UserDriver.startHome())
        UserDriver.tap(row(more.window.decorView, "Recents & Faves")!!)
        val screen = UserDriver.nextActivity(more) as RecentAndFavActivity
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.non_login_recent_order_layout).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.recent_faves_list_layout).visibility)
    }

    private fun openMore(home: Activity): MoreLandingActivity {
        UserDriver.tap(home.findViewById(MORE_TAB))
        return UserDriver.nextActivity(home) as MoreLandingActivity
    }

    /**
     * isShown also requires every ancestor to be visible, so texts inside hidden sections are left
     * out of the list.
     */
    private fun texts(v: View): List<String> = if (v is TextView && v.isShown) listOf(v.text.toString())
        else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    private companion object {
        // Passed to findViewById on the home activity as the tab's view id.
        const val MORE_TAB = 7
    }
}
