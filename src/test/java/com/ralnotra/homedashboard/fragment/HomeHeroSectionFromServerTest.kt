/*
 * Drives the real home screen against TestBackend. setUp starts the backend and points the
 * configuration's home_hero address at its port. The test then starts home, waits for the hero
 * title, and checks the hero's texts and image. Finally it taps the hero's button and follows the
 * activities that the tap starts: first DeepLinkRouter with the hero's link, then the deals
 * screen. StartState is captured when the test instance is built and restored in tearDown.
 */
package com.ralnotra.homedashboard.fragment

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.homedashboard.R
import com.ralnotra.mcdcoreapp.common.activity.DeepLinkRouter
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.offer.activity.DealsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The home dashboard's hero reads the heroes from the address that the configuration names
 * (urls.home_hero), served by the stand-in from its seed; it downloads the hero's background
 * image, then shows the hero's texts and button, whose tap follows the hero's link.
 */
@RunWith(RobolectricTestRunner::class)
class HomeHeroSectionFromServerTest {

    /**
     * Created with the test instance, so it is captured before setUp changes the configuration.
     */
    private val start = StartState()

    @Before
    fun setUp() {
        // Uses the port that start() reports, so the address matches wherever the backend is
        // listening.
        val url = "http://127.0.0.1:${TestBackend.start().port()}/content/home-hero"
        // Loads a configuration that holds only urls.home_hero. It must run before startHome so
        // that the hero section reads this address.
        AppConfigurationManager.getInstance().loadConfiguration("{\"urls\":{\"home_hero\":\"$url\"}}")
    }

    @After
    fun tearDown() = start.restore()

    @Test
    fun theHeroShowsTheServedHeroAndItsButtonOpensTheDeals() {
        val home = UserDriver.startHome()
        val title = home.findViewById<TextView>(R.id.heroTitleLabel)
        // Allows up to 100 rounds, each a 50ms sleep plus 200ms of main-looper time. The sleep
        // lets background loading progress, and idleFor runs the results it posts. The loop itself
        // never fails; the asserts below report a title that never arrived.
        for (i in 1..100) {
            if (title.isShown && title.text.isNotEmpty()) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        assertEquals("Breakfast, made fresh", title.text.toString())
        assertEquals("Every morning", home.findViewById<TextView>(R.id.eyebrow_text).text.toString())
        assertEquals("Hot breakfasts from 5 am, at every restaurant.", home.findViewById<TextView>(R.id.heroSubTitleLabel).text.toString())
        val background = home.findViewById<ImageView>(R.id.heroBackgroundImageView)
        // A visible image view with the hero's description shows that the hero's image fields were
        // applied.
        assertEquals(View.VISIBLE, background.visibility)
        assertEquals("A breakfast tray", background.contentDescription)

        val button = home.findViewById<TextView>(R.id.homeScreenHeroSectionLeftButton)
        assertEquals("See the deals", button.text.toString())
        UserDriver.tap(button)
        // nextActivity returns the activity that the tap started, here the router that receives
        // the hero's link as its intent data.
        val router = UserDriver.nextActivity(home)
        assertTrue("the button opened $router", router is DeepLinkRouter)
        assertEquals("mcdmobileapp://deals", router!!.intent.dataString)
        // The router in turn starts the screen that the link names.
        val deals = UserDriver.nextActivity(router)
        assertNotNull(deals)
        assertTrue("the link opened $deals", deals is DealsActivity)
    }
}
