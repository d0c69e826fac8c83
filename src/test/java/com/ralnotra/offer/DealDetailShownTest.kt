package com.ralnotra.offer

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.menu.MenuView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralnotra.androidsdk.SDKManager
import com.ralnotra.androidsdk.configuration.ConfigurationManager
import com.ralnotra.androidsdk.configuration.persistence.model.Configuration
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.views
import com.ralnotra.mcdcoreapp.common.activity.DeepLinkRouter
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.offer.activity.DealsActivity
import com.ralnotra.offer.activity.OfferRewardBonusDetailActivity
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
 * A deal tapped in the Deals tab opens its detail screen with the deal's name, description and
 * expiry shown; a deal that can't be fetched because the server can't be reached is told in the
 * app's words, not as the connection's exception text.
 */
@RunWith(RobolectricTestRunner::class)
class DealDetailShownTest {

    private fun tab(home: View, itemId: Int): View =
        views(home.findViewById<BottomNavigationView>(com.ralnotra.mcdcoreapp.R.id.navigation))
            .first { it is MenuView.ItemView && it.itemData?.itemId == itemId }

    private fun text(root: View, id: Int): String = root.findViewById<TextView>(id).text.toString()

    @Test
    fun aDealTappedInTheDealsTabShowsItsDetails() {
        val home = UserDriver.startHome()
        UserDriver.tap(tab(home.window.decorView, 2))
        val deals = UserDriver.nextActivity(home) as DealsActivity
        val until = Date(System.currentTimeMillis() + 3 * 86_400_000L)
        // As the deals service answers the screen's fetch.
        deals.presenter!!.onDealsSuccess(mutableListOf(
            Deal().apply { name = "Free coffee"; isVisible = true; localValidThrough = until },
            Deal().apply {
                name = "Big fries"; subtitle = "Any size"; shortDescription = "<b>Fries</b> for 1"
                isVisible = true; localValidThrough = until
            }), false)
        UserDriver.idle()

        val list = deals.findViewById<RecyclerView>(R.id.deals_view_holder)
        val row = views(list).first { it.id == R.id.deal_name && (it as TextView).text == "Big fries" }
        UserDriver.tap(row.parent as View)
        val detail = UserDriver.nextActivity(deals) as OfferRewardBonusDetailActivity

        val content = detail.findViewById<View>(R.id.offerRewardBonusDetailContentLayout)
        assertTrue(content.isShown)
        assertEquals("Big fries", text(content, R.id.offerRewardBonusDetailTitleText))
        assertEquals("Fries for 1", text(content, R.id.offerRewardBonusDetailShortDescriptionText))
        assertTrue(text(content, R.id.offerRewardBonusDetailExpiryDateText).startsWith(detail.getString(R.string.expires_on)))
    }

    @Test
    fun aDealLinkThatCannotReachTheServerShowsTheAppsMessage() {
        UserDriver.startHome()
        // The server's address answers nobody (a port just freed), on a device with a network.
        connectNetwork()
        val closedPort = ServerSocket(0).use { it.localPort }
        SDKManager.initialize().blockingGet()
        ConfigurationManager.saveConfigurations(listOf(Configuration().apply {
            setName("baseUrl")
            setConfig("\"http://127.0.0.1:$closedPort/\"")
        }))

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("mcdmobileapp://deals?offerPropId=4242"))
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()
        val deals = UserDriver.nextActivity(router) as DealsActivity

        var banner: TextView? = null
        for (i in 1..100) {
            Thread.sleep(50)
            UserDriver.idle()
            banner = deals.findViewById(com.ralnotra.mcdcoreapp.R.id.notification_text)
            if (banner != null) break
        }
        assertEquals(deals.getString(com.ralnotra.mcdcoreapp.R.string.error_no_network_connection), banner!!.text.toString())
        assertFalse(banner.text.contains("Exception"))
    }

    private fun connectNetwork() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }
}
