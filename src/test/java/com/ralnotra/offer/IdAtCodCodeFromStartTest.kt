package com.ralnotra.offer

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.Backend
import com.ralnotra.app.StartState
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.textView
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.offer.activity.IDAtCODQRCodeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The ID at the counter code, as a signed-in customer opens it from the app's start: the code
 * (ARCH_PASS) in More, where a market with ID at the counter lists it for a customer outside the
 * loyalty programme, shows the code that the stand-in issued and counts down to its expiry; once
 * the code expires, a new one from the stand-in takes its place. Back closes it and More shows again.
 */
@RunWith(RobolectricTestRunner::class)
class IdAtCodCodeFromStartTest {

    private val start = StartState()

    /** The More screen that opened the code. */
    private lateinit var more: Activity

    @After
    fun tearDown() = start.restore()

    /** Home, then More with a market menu that lists the code (ARCH_PASS), then its row. */
    private fun openCode(): IDAtCODQRCodeActivity {
        AppConfigurationManager.getInstance().loadConfiguration(
            """{"idAtCOD":{"enabled":true},"user_interface_build":{"morelanding":[{"feature_key":"ARCH_PASS","enabled":true,"title":"navigation_code_default","icon":""}]}}"""
        )
        val home = UserDriver.startHome()
        UserDriver.tap(home.findViewById(7))
        more = UserDriver.nextActivity(home)!!
        var row: View = textView(more.window.decorView, more.getString(R.string.navigation_code_default))
            ?: throw AssertionError("the code is not listed")
        while (!row.isClickable && row.parent is View) row = row.parent as View
        UserDriver.tap(row)
        return UserDriver.nextActivity(more) as IDAtCODQRCodeActivity
    }

    /** Runs the main looper until [done] (the code request answers on it), for up to ten seconds. */
    private fun waitFor(done: () -> Boolean) {
        for (i in 1..100) {
            if (done()) return
            Thread.sleep(100)
            UserDriver.idle()
        }
    }

    @Test
    fun theCodeTabShowsTheCustomersCodeAndCountsDownAndBackLeavesIt() {
        TestBackend.signIn("Dee")
        val screen = openCode()
        val code = screen.findViewById<TextView>(R.id.idCodCodeText)
        waitFor { code.text.matches(Regex("\\d{6}")) }
        assertTrue(code.isShown)
        assertTrue("code: ${code.text}", code.text.matches(Regex("\\d{6}")))

        // The stand-in's code is good for 15 minutes; the count-down moves with the clock.
        val timer = screen.findViewById<TextView>(R.id.idCodTimerText)
        assertTrue(timer.text.toString(), timer.text.toString().matches(Regex("New code in 1[45]:\\d\\d")))
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.MINUTES)
        assertTrue(timer.text.toString(), timer.text.toString().matches(Regex("New code in 1[23]:\\d\\d")))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.idCodErrorText).visibility)

        UserDriver.pressBack(screen)
        assertTrue(screen.isFinishing)
        assertFalse(more.isFinishing)
    }

    @Test
    fun anExpiredCodeIsReplacedByANewCodeFromTheServer() {
        TestBackend.signIn("Fay")
        // The stand-in's codes last two seconds here; the screen's timer runs on the wall clock.
        val backend = Backend.start(0)
        backend.codeLifetime(2)
        try {
            val code = openCode().findViewById<TextView>(R.id.idCodCodeText)
            waitFor { code.text.matches(Regex("\\d{6}")) }
            val first = code.text.toString()
            waitFor { code.text.toString() != first }
            assertTrue("first: $first, then: ${code.text}", first.matches(Regex("\\d{6}")) && code.text.matches(Regex("\\d{6}")) && code.text.toString() != first)
        } finally {
            backend.codeLifetime(15 * 60)
        }
    }

    @Test
    fun aCodeThatCannotBeHadIsToldAndNoCodeShown() {
        TestBackend.signIn("Eve")
        // The server can't be reached any more (nothing listens on port 1).
        TestBackend.useServer("http://127.0.0.1:1/")
        val screen = openCode()
        val error = screen.findViewById<TextView>(R.id.idCodErrorText)
        waitFor { error.visibility == View.VISIBLE }
        assertTrue(error.isShown)
        assertEquals(screen.getString(R.string.id_cod_code_unavailable), error.text.toString())
        assertEquals("", screen.findViewById<TextView>(R.id.idCodCodeText).text.toString())
    }
}
