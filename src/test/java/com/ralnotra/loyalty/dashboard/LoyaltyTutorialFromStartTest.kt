package com.ralnotra.loyalty.dashboard

import android.app.Activity
import android.os.Looper
import android.view.View
import com.ralnotra.app.StartState
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.textView
import com.ralnotra.loyalty.dashboard.activity.LoyaltyTutorialActivity
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.config.ServerConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The loyalty tutorial, as a user opens it from the app's start: More, then "Careers, Contact and
 * Legal" (About), then "View tutorial"; the intro's "Take the tour" and the tour's screens up to the
 * sign-in buttons.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyTutorialFromStartTest {

    private val start = StartState()

    @After
    fun tearDown() = start.restore()

    /** The clickable row that shows [text]. */
    private fun row(activity: Activity, text: String): View {
        var view: View = textView(activity.window.decorView, text) ?: throw AssertionError("\"$text\" is not shown")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        return view
    }

    private fun openTutorial(): LoyaltyTutorialActivity {
        val home = UserDriver.startHome()
        ServerConfig.getSharedInstance().update("""{"user_interface":{"about_us":{"view_tutorial":true}},"loyalty":{"isNewTutorialEnabled":true}}""")
        UserDriver.tap(home.findViewById(7))
        val more = UserDriver.nextActivity(home)!!
        UserDriver.tap(row(more, more.getString(com.ralnotra.mcdcoreapp.R.string.more_careers_contact_legal)))
        val about = UserDriver.nextActivity(more)!!
        // A market with loyalty's new tutorial on.
        AppConfigurationManager.getInstance().loadConfiguration("""{"loyalty":{"isNewTutorialEnabled":true}}""")
        // A moment on the page first, as a user takes: About scrolls to its top when it opens (a
        // 250 ms smooth scroll, even from the top), and a touch while a ScrollView scrolls only
        // stops the scroll, so a tap in that time reaches no row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        UserDriver.tap(about.findViewById(com.ralnotra.mcdcoreapp.R.id.view_tutorial))
        val next = UserDriver.nextActivity(about)
        assertTrue("$next", next is LoyaltyTutorialActivity)
        return next as LoyaltyTutorialActivity
    }

    @Test
    fun theTourShowsItsScreensOneAfterTheOtherAndEndsWithSignInButtons() {
        val tutorial = openTutorial()
        assertNotNull(textView(tutorial.window.decorView, tutorial.getString(R.string.loyalty_tutorial_intro_title)))

        UserDriver.tap(tutorial.findViewById(R.id.loyaltyLoggedOutTutorialTakeTheTourButton))
        val titles = tutorial.resources.getStringArray(R.array.loyalty_tutorial_titles)
        val subtitles = tutorial.resources.getStringArray(R.array.loyalty_tutorial_subtitles)
        assertNotNull(textView(tutorial.window.decorView, titles[0]))
        assertNotNull(textView(tutorial.window.decorView, subtitles[0]))

        for (index in 1 until titles.size) {
            UserDriver.tap(tutorial.findViewById(R.id.loyaltyTutorialNextButton))
            assertNotNull("screen $index", textView(tutorial.window.decorView, titles[index]))
        }
        // The last screen has no "Next"; a guest gets the sign-in and create-account buttons.
        assertEquals(View.GONE, tutorial.findViewById<View>(R.id.loyaltyTutorialNextButton).visibility)
        assertTrue(tutorial.findViewById<View>(R.id.loyaltyLoggedOutTutorialLogInButton).isShown)
        assertNotNull(textView(tutorial.window.decorView, tutorial.getString(R.string.create_account)))
    }

    /** The screen turned on the tour's second screen: "Next" goes on to the third, not back to the first. */
    @Test
    fun nextAfterTheScreenTurnsGoesOnToTheFollowingScreen() {
        val screen = Robolectric.buildActivity(LoyaltyTutorialActivity::class.java, openTutorial().intent).setup()
        UserDriver.tap(screen.get().findViewById(R.id.loyaltyLoggedOutTutorialTakeTheTourButton))
        UserDriver.tap(screen.get().findViewById(R.id.loyaltyTutorialNextButton))
        screen.recreate()
        UserDriver.tap(screen.get().findViewById(R.id.loyaltyTutorialNextButton))
        val titles = screen.get().resources.getStringArray(R.array.loyalty_tutorial_titles)
        assertNotNull(textView(screen.get().window.decorView, titles[2]))
    }

    @Test
    fun signInOnTheLastScreenOpensTheRegistrationLanding() {
        val tutorial = openTutorial()
        UserDriver.tap(tutorial.findViewById(R.id.loyaltyLoggedOutTutorialTakeTheTourButton))
        repeat(tutorial.resources.getStringArray(R.array.loyalty_tutorial_titles).size - 1) {
            UserDriver.tap(tutorial.findViewById(R.id.loyaltyTutorialNextButton))
        }
        UserDriver.tap(tutorial.findViewById(R.id.loyaltyLoggedOutTutorialLogInButton))
        val next = UserDriver.nextActivity(tutorial)!!
        assertTrue(next.javaClass.name, next.javaClass.name.contains("Registration", ignoreCase = true))
    }
}
