package com.ralnotra.offer

import android.view.View
import android.widget.TextView
import com.ralnotra.app.UserDriver
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.offer.monopolygaming.MonopolyLandingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The deal screens that the bottom menu opens in a market whose menu has them: the game (MONOPOLY,
 * item 10) and the code (ARCH_PASS, item 11), run from the app's start.
 */
@RunWith(RobolectricTestRunner::class)
class OfferScreensFromStartTest {

    private fun marketMenu(featureKey: String, title: String) {
        AppConfigurationManager.getInstance().loadConfiguration(
            """{"idAtCOD":{"enabled":true},"user_interface_build":{"applicationmenu":[
                {"feature_key":"ORDER","enabled":true,"title":"navigation_order","icon":"menu_order_unselected","icon_selected":"menu_order_selected"},
                {"feature_key":"$featureKey","enabled":true,"title":"$title","icon":"menu_deals_unselected","icon_selected":"menu_deals_selected"}]}}"""
        )
    }

    @Test
    fun theGameTabOpensTheGameLandingWithItsContent() {
        marketMenu("MONOPOLY", "monopoly_title")
        val home = UserDriver.startHome()
        UserDriver.tap(home.findViewById(10))
        val landing = UserDriver.nextActivity(home) as MonopolyLandingActivity
        val title = landing.findViewById<TextView>(R.id.monopolyTitle)
        assertTrue(title.isShown)
        assertEquals(landing.getString(R.string.monopoly_title), title.text.toString())
        // A guest has no profile: no terms check runs, so no progress is shown.
        assertEquals(View.GONE, landing.findViewById<View>(R.id.monopolyProgress).visibility)
    }

    @Test
    fun theCodeTabTakesAGuestToSignInFirst() {
        marketMenu("ARCH_PASS", "navigation_code_default")
        val home = UserDriver.startHome()
        UserDriver.tap(home.findViewById(11))
        val next = UserDriver.nextActivity(home)!!
        assertTrue(next.javaClass.name, next.javaClass.name.contains("Registration", ignoreCase = true))
    }
}
