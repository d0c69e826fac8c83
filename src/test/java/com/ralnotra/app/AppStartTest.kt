/*
 * Checks that Robolectric starts the Application class named in the manifest, compared by class
 * name. It then builds SplashActivity from a launcher intent and runs it through setup, which
 * drives the activity to resumed and visible. The splash activity must not be finishing after
 * that, and its splash_screen view must be present.
 */
package com.ralnotra.app

import android.content.Intent
import android.view.View
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The program starts: the manifest's Application runs onCreate and the launcher shows its splash screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsAndSplashShows() {
        assertEquals("com.ralnotra.app.application.McDMarketApplication",
            RuntimeEnvironment.getApplication().javaClass.name)

        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // setup runs create, start, resume and visible in order, so a redirect made during startup
        // would already have happened here.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()

        assertFalse(splash.isFinishing)
        assertNotNull(splash.findViewById<View>(R.id.splash_screen))
    }
}
