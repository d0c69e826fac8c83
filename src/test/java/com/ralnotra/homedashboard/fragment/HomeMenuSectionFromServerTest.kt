package com.ralnotra.homedashboard.fragment

import android.os.Looper
import android.view.View
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.shown
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.homedashboard.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The home dashboard's menu section reads the menu's categories from the address that the
 * configuration names (user_interface_build.home_dashboard.homeMenuItem), served by the stand-in
 * from its seed: the app's start shows them, in the seed's order.
 */
@RunWith(RobolectricTestRunner::class)
class HomeMenuSectionFromServerTest {

    @Before
    fun setUp() {
        address("http://127.0.0.1:${TestBackend.start().port()}/content/home-menu")
    }

    @After
    fun tearDown() = address("http://localhost:8080/content/home-menu")

    private fun address(url: String) = AppConfigurationManager.getInstance()
        .loadConfiguration("{\"user_interface_build\":{\"home_dashboard\":{\"homeMenuItem\":\"$url\"}}}")

    @Test
    fun theMenuSectionShowsTheCategoriesThatTheServerNames() {
        val home = UserDriver.startHome()
        // The seed's categories by rank (those of the current restaurant's day part, when one is
        // known); the row shows as many as fit, then "Full menu" past them.
        val categories = listOf("Burgers", "Breakfast", "Sides", "Drinks")
        for (i in 1..100) {
            if (shown(home.window.decorView).contains(categories[0])) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        val texts = shown(home.window.decorView)
        val cards = texts.filter { it in categories }
        assertTrue("the menu section shows $texts", cards.size >= 3)
        assertEquals(categories.filter { it in cards }, cards)
        assertFalse(texts.contains(home.getString(R.string.menu_logout_headertext)))
    }
}
