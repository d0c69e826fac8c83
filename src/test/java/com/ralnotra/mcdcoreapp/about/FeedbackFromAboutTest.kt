package com.ralnotra.mcdcoreapp.about

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.ralnotra.app.StartState
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.views
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.about.activity.AboutActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Feedback from the app's start: More > Careers, Contact and Legal > Feedback opens the feedback
 * page that the app names (`feedback_url`; an empty one would open the signed-in customer's
 * survey screen instead, the "FEEDBACK" route).
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackFromAboutTest {

    private val start = StartState()

    @After
    fun restoreStartState() = start.restore()

    @Test
    fun theFeedbackRowOpensTheFeedbackPage() {
        val home = UserDriver.startHome()
        UserDriver.tap(home.findViewById(MORE_TAB))
        val more = UserDriver.nextActivity(home)!!
        val legal = more.getString(R.string.more_careers_contact_legal)
        UserDriver.tap(views(more.window.decorView).first { it is TextView && it.text.toString() == legal }.parent as View)
        val about = UserDriver.nextActivity(more) as AboutActivity
        // A moment on the page first: About moves the focus to its header shortly after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        UserDriver.tap(about.findViewById(R.id.aboutFeedbackLabel))
        val page = views(about.window.decorView).filterIsInstance<WebView>().last()
        assertEquals(about.getString(R.string.feedback_url), shadowOf(page).lastLoadedUrl)
    }

    private companion object {
        const val MORE_TAB = 7
    }
}
