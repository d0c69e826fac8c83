package com.ralnotra.mcdcoreapp.common.activity

import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.row
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.about.activity.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Back in the base activity: system back and the toolbar arrow take the slide-back path, which ends
 * in the base back handler (pop the fragment stack or finish), so a screen closes and the one below
 * shows again; on the home dashboard back leaves the app.
 */
@RunWith(RobolectricTestRunner::class)
class BackNavigationTest {

    @Test
    fun backClosesAboutAndReturnsToTheHomeDashboard() {
        val home = UserDriver.startHome()
        val more = openMore(home)
        val about = openAbout(more)
        assertEquals("1-800-555-0100", about.findViewById<TextView>(R.id.aboutPhoneNumberLabel).text.toString())

        UserDriver.pressBack(about)
        assertTrue(about.isFinishing)
        UserDriver.pressBack(more)
        assertTrue(more.isFinishing)
        assertFalse(home.isFinishing)
    }

    @Test
    fun theToolbarArrowClosesAboutAndBackOnTheDashboardLeavesTheApp() {
        val home = UserDriver.startHome()
        val about = openAbout(openMore(home))

        UserDriver.tap(about.findViewById(R.id.mcdBackNavigationButton))
        assertTrue(about.isFinishing)

        UserDriver.pressBack(home)
        assertTrue(home.isFinishing)
    }

    private fun openMore(home: ComponentActivity): ComponentActivity {
        UserDriver.tap(home.findViewById(MORE_TAB))
        return UserDriver.nextActivity(home) as MoreLandingActivity
    }

    private fun openAbout(more: ComponentActivity): AboutActivity {
        UserDriver.tap(row(more.window.decorView, "Careers, Contact and Legal")!!)
        return UserDriver.nextActivity(more) as AboutActivity
    }

    private companion object {
        const val MORE_TAB = 7
    }
}
