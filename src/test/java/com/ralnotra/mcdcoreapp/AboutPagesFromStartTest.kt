package com.ralnotra.mcdcoreapp

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.views
import com.ralnotra.app.fragments.AboutVersionFragment
import com.ralnotra.mcdcoreapp.about.activity.AboutActivity
import com.ralnotra.mcdcoreapp.about.fragment.AboutFragment
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.config.ServerConfig
import com.ralnotra.mcdcoreapp.tutorial.activity.TutorialExistingUserPagerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.URL
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * More > Careers, Contact and Legal opens About, whose Contact us, FAQ, Nutrition, Careers,
 * Privacy Policy, Terms and Send feedback rows each open a web page at the address the
 * configuration (Send feedback: its string) names, which the server stand-in serves; its
 * version row opens the version page (routing rule ABOUT_VERSION_FRAGMENT), whose configuration title
 * loads the server configuration again.
 */
@RunWith(RobolectricTestRunner::class)
class AboutPagesFromStartTest {

    private fun connectNetwork() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    private fun openAbout(configure: () -> Unit = {}): AboutActivity {
        val home = UserDriver.startHome()
        configure()
        val bar = home.findViewById<BottomNavigationView>(R.id.navigation)
        UserDriver.tap(views(bar).first { it is MenuView.ItemView && it.itemData?.itemId == 7 })
        val more = UserDriver.nextActivity(home)!!
        val legal = more.getString(R.string.more_careers_contact_legal)
        UserDriver.tap(views(more.window.decorView).first { it is TextView && it.text.toString() == legal }.parent as View)
        return UserDriver.nextActivity(more) as AboutActivity
    }

    @Test
    fun eachAboutRowOpensItsConfiguredPage() {
        // A device with a network: the splash loads the server configuration, which names the pages.
        connectNetwork()
        val about = openAbout()

        val pages = listOf(R.id.aboutContactUsLabel to "contact-us", R.id.aboutFAQLabel to "faq", R.id.nutrition to "nutrition",
            R.id.aboutCareersAtMcDonaldLabel to "careers", R.id.aboutPrivacyLabel to "privacy", R.id.aboutTermsAndConditionLabel to "terms",
            R.id.aboutFeedbackLabel to "feedback")
        val backend = TestBackend.standIn()
        for ((row, page) in pages) {
            // A moment on the page first: About moves the focus to its header shortly after it opens.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            UserDriver.tap(about.findViewById(row))
            val web = views(about.window.decorView).filterIsInstance<WebView>().last()
            assertEquals("http://localhost:8080/pages/$page", shadowOf(web).lastLoadedUrl)
            val served = UserDriver.onWorker { URL("http://127.0.0.1:${backend.port()}/pages/$page").readText() }
            assertTrue(served, served.contains("<h1>") && !served.contains("Not found"))
            // Back to the list (a back press loops between McDBaseActivity's back callback and
            // slideBackClicked, so the page is closed as back would close it).
            about.supportFragmentManager.popBackStackImmediate()
        }
    }

    @Test
    fun theVersionRowOpensTheVersionPage() {
        val about = openAbout()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        UserDriver.tap(about.findViewById(R.id.aboutAppVersionLabel))
        UserDriver.idle()
        assertTrue(about.supportFragmentManager.findFragmentById(R.id.aboutFragment) is AboutVersionFragment)
        assertEquals("Version 1.0", about.findViewById<TextView>(com.ralnotra.app.R.id.about_version_text).text.toString())

        // Its configuration title loads the server configuration again (the app's file) and stops the loading look.
        val start = StartState()
        try {
            ServerConfig.getSharedInstance().update("{}")
            UserDriver.tap(about.findViewById(com.ralnotra.app.R.id.about_config_title))
            repeat(20) { Thread.sleep(50); UserDriver.idle() }
            assertEquals("http://localhost:8080/pages/faq", ServerConfig.getSharedInstance().getStringForKey("urls.faq"))
            assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        } finally {
            start.restore()
        }
    }

    @Test
    fun aSocialChannelNamedOutsideTheFiveLowercaseNamesOpensNothing() {
        val about = openAbout()
        UserDriver.idle()
        (about.supportFragmentManager.findFragmentById(R.id.aboutFragment) as AboutFragment).launchSocialChannel("Facebook")
        assertNull(shadowOf(about).nextStartedActivity)
    }

    @Test
    fun theTutorialStillPagesAfterItsScreenIsRecreated() {
        val start = StartState()
        try {
            val about = openAbout {
                ServerConfig.getSharedInstance().update("""{"user_interface":{"about_us":{"view_tutorial":true}},"loyalty":{"isNewTutorialEnabled":true}}""")
                AppConfigurationManager.getInstance().loadConfiguration("""{"user_interface":{"tutorial":{"newUserEnabled":true,
                    "gifEnabledForExistingUser":true,"existingUserScreens":[{"header":"Order"},{"header":"Earn points"}]}}}""")
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            UserDriver.tap(about.findViewById(R.id.view_tutorial))
            // The screen as the system rebuilds it on a turn of the device.
            val screen = Robolectric.buildActivity(TutorialExistingUserPagerActivity::class.java, shadowOf(about).nextStartedActivity).setup()
            val tutorial = screen.recreate().get()
            tutorial.viewPager.currentItem = 1
            UserDriver.idle()
            assertTrue("${tutorial.viewPager.contentDescription}", tutorial.viewPager.contentDescription.startsWith("Earn points"))
        } finally {
            start.restore()
        }
    }
}
