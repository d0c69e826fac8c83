/*
 * Runs two flows from the app's home screen under Robolectric. The first launches the deals list
 * through the deal module interactor with home's extras, hands the presenter two deals directly,
 * and taps the second deal to check its detail screen. The second saves a base URL pointing at a
 * closed local port, opens a deals deep link, and polls for the notification banner. After each
 * test, StartState's restore runs and then TestBackend.start runs again.
 */
package com.ralnotra.offer

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.androidsdk.SDKManager
import com.ralnotra.androidsdk.configuration.ConfigurationManager
import com.ralnotra.androidsdk.configuration.persistence.model.Configuration
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.views
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.DeepLinkRouter
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.offer.activity.DealsActivity
import com.ralnotra.offer.activity.OfferRewardBonusDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.ServerSocket
import java.util.Date

/**
 * A deal tapped in the deals list (opened as home's deals View all opens it) opens its detail
 * screen with the deal's name, description and expiry shown; a deal that can't be fetched because the server can't be reached is told in the
 * app's words, not as the connection's exception text.
 */
@RunWith(RobolectricTestRunner::class)
class DealDetailShownTest {

    /**
     * A new StartState comes with each test instance, and tearDown calls its restore().
     */
    private val start = StartState()

    /** The screens closed (the unreachable server's deals screen keeps asking) and the stand-in's address back. */
    @After
    fun tearDown() {
        start.restore()
        TestBackend.start()
    }

    /**
     * Reads the text of the TextView with the given id under root; a missing id fails with a
     * NullPointerException when .text is read.
     */
    private fun text(root: View, id: Int): String = root.findViewById<TextView>(id).text.toString()

    @Test
    fun aDealTappedInTheDealsListShowsItsDetails() {
        val home = UserDriver.startHome()
        // As HomeDealFragment.launchDealActivity starts the deals list.
        val intent = Intent().putExtra("NAVIGATION_FROM_HOME", true).putExtra("NAVIGATION_FROM_HOME_DEALS", true)
        // The DEALS module is launched with home as the source, and nextActivity then picks up the
        // DealsActivity it started.
        DataSourceHelper.getDealModuleInteractor().launch("DEALS", intent, home, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
        val deals = UserDriver.nextActivity(home) as DealsActivity
        // Three days ahead, so both deals are still valid and each has an expiry date to show.
        val until = Date(System.currentTimeMillis() + 3 * 86_400_000L)
        // As the deals service answers the screen's fetch.
        deals.presenter!!.onDealsSuccess(mutableListOf(
            Deal().apply { name = "Free coffee"; isVisible = true; localValidThrough = until },
            Deal().apply {
                // Only the second deal has a subtitle and an HTML short description; the detail
                // screen is expected to render away the bold tag, leaving "Fries for 1" as plain
                // text.
                name = "Big fries"; subtitle = "Any size"; shortDescription = "<b>Fries</b> for 1"
                isVisible = true; localValidThrough = until
            }), false)
        // Idling lets the list build its rows from the delivered deals before they are searched.
        UserDriver.idle()

        val list = deals.findViewById<RecyclerView>(R.id.deals_view_holder)
        // The row is found by the text of its name view, and the name view's parent is tapped as
        // the row.
        val row = views(list).first { it.id == R.id.deal_name && (it as TextView).text == "Big fries" }
        UserDriver.tap(row.parent as View)
        val detail = UserDriver.nextActivity(deals) as OfferRewardBonusDetailActivity

        val content = detail.findViewById<View>(R.id.offerRewardBonusDetailContentLayout)
        // isShown requires the content and every ancestor to be visible, so detail content that is
        // still hidden fails here.
        assertTrue(content.isShown)
        assertEquals("Big fries", text(content, R.id.offerRewardBonusDetailTitleText))
        assertEquals("Fries for 1", text(content, R.id.offerRewardBonusDetailShortDescriptionText))
        // Only the prefix is checked, because the formatted date depends on the current day and
        // locale.
        assertTrue(text(content, R.id.offerRewardBonusDetailExpiryDateText).startsWith(detail.getString(R.string.expires_on)))
    }

    @Test
    fun aDealLinkThatCannotReachTheServerShowsTheAppsMessage() {
        UserDriver.startHome()
        // The server's address answers nobody (a port just freed), on a device with a network.
        connectNetwork()
        // Binding port 0 lets the system pick a free port; closing the socket at once leaves no
        // listener, so local connections to it are refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        // blockingGet waits for the SDK to finish initializing before the base URL is saved.
        SDKManager.initialize().blockingGet()
        ConfigurationManager.saveConfigurations(listOf(Configuration().apply {
            setName("baseUrl")
            // The stored value is a JSON string, so the URL is wrapped in escaped double quotes.
            setConfig("\"http://127.0.0.1:$closedPort/\"")
        }))

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("mcdmobileapp://deals?offerPropId=4242"))
        // The router is built and set up as if launched with the link; the DealsActivity it starts
        // is then created by nextActivity.
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()
        val deals = UserDriver.nextActivity(router) as DealsActivity

        var banner: TextView? = null
        // Polls up to 100 times, 50 ms apart, because the failed request finishes off the test
        // thread; the banner view is found only after the error has been shown.
        for (i in 1..100) {
            Thread.sleep(50)
            UserDriver.idle()
            banner = deals.findViewById(com.ralnotra.mcdcoreapp.R.id.notification_text)
            if (banner != null) break
        }
        // The banner must hold the app's no-network string and no exception text.
        assertEquals(deals.getString(com.ralnotra.mcdcoreapp.R.string.error_no_network_connection), banner!!.text.toString())
        assertFalse(banner.text.contains("Exception"))
    }

    private fun connectNetwork() {
        // Gives the active network the INTERNET capability, so the device counts as connected and
        // the deals request is actually sent.
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }
}
