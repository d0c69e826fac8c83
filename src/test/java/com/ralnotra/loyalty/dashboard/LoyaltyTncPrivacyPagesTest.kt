/*
 * Opens LoyaltyTncPrivacyActivity in two ways and reads the URL its last WebView loaded, through
 * Robolectric's WebView shadow. The first test loads a configuration with the California privacy
 * setting on, connects the test network and starts home. It then routes a push_notification deep
 * link to the opt-in screen and taps its privacy link. The second test builds the activity
 * directly from intents carrying one event extra each.
 */
package com.ralnotra.loyalty.dashboard

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.views
import com.ralnotra.loyalty.dashboard.activity.LoyaltyTncPrivacyActivity
import com.ralnotra.mcdcoreapp.common.activity.DeepLinkRouter
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The loyalty terms and privacy pages (LoyaltyTncPrivacyActivity) load the page that the
 * configuration names: the privacy statement from the notifications opt-in's link, and the
 * California notice and the rewards terms as the other callers ask for them.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyTncPrivacyPagesTest {

    private val start = StartState()

    @After
    fun tearDown() = start.restore()

    /**
     * Idles first so the page load has been issued. The last WebView in the view tree is the one
     * read.
     */
    private fun pageOf(activity: Activity): String? {
        UserDriver.idle()
        return shadowOf(views(activity.window.decorView).filterIsInstance<WebView>().last()).lastLoadedUrl
    }

    @Test
    fun thePrivacyLinkOfTheNotificationsOptInOpensThePrivacyStatement() {
        // A market with the California privacy links, the opt-in opened by its link (as a notification does).
        AppConfigurationManager.getInstance().loadConfiguration("""{"user_interface":{"privacy":{"californiaPolicyEnabled":true}}}""")
        TestBackend.connectNetwork()
        UserDriver.startHome()
        val link = Intent(RuntimeEnvironment.getApplication(), DeepLinkRouter::class.java).setData(Uri.parse("rewardsapp://push_notification"))
        // The router is built and set up with the link. nextActivity then returns the screen it
        // started.
        val optIn = UserDriver.nextActivity(Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get())!!

        UserDriver.tap(optIn.findViewById(com.ralnotra.homedashboard.R.id.privacy_policy_link))
        val page = UserDriver.nextActivity(optIn) as LoyaltyTncPrivacyActivity
        assertEquals("http://localhost:8080/pages/privacy", pageOf(page))
    }

    @Test
    fun theCaliforniaNoticeAndTheRewardsTermsLoadTheirPages() {
        TestBackend.connectNetwork()
        val context = RuntimeEnvironment.getApplication()
        // Each call builds a fresh activity from an intent with a single extra, so the three
        // checks share no activity.
        fun open(key: String, value: String) = Robolectric.buildActivity(LoyaltyTncPrivacyActivity::class.java,
            Intent(context, LoyaltyTncPrivacyActivity::class.java).putExtra(key, value)).setup().get()
        assertEquals("http://localhost:8080/pages/california-notice", pageOf(open("loyalty.tnc.privacy.event", "ccpa")))
        // A different key with "notice" is expected to load the same page as the "ccpa" event
        // above.
        assertEquals("http://localhost:8080/pages/california-notice", pageOf(open("loyalty.privacy.event", "notice")))
        assertEquals("http://localhost:8080/pages/rewards-terms", pageOf(open("loyalty.tnc.privacy.event", "terms")))
    }
}
