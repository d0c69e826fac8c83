package com.ralnotra.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.net.Socket
import java.util.concurrent.TimeUnit

/**
 * Starts the app under Robolectric: the manifest's Application (McDMarketApplication.onCreate runs
 * before this test), then the launcher activity. Prints what the launcher shows and which
 * activity it opens next, then builds that activity from the started intent and prints what it
 * shows: its views, its fragments and its bottom menu.
 *
 *     mvn -B -o test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val application: Application = RuntimeEnvironment.getApplication()
        println("== Application: ${application.javaClass.name} (onCreate done)")
        // The app's server: the stand-in started by its README command on baseUrl's port (8080),
        // else one in this JVM; Robolectric's network is connected either way, as a device's is.
        val standIn = try {
            Socket("127.0.0.1", 8080).use { true }
        } catch (e: IOException) {
            false
        }
        if (standIn) TestBackend.connectNetwork() else TestBackend.start()
        println("== Server: " + if (standIn) "the stand-in on port 8080" else "a stand-in in this JVM")

        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        println("== Launcher: ${splash.javaClass.name}")
        println("== The screen shows:")
        printViews(splash.findViewById(android.R.id.content), "   ")

        // The launcher waits for the SDK (started on a background thread) and then for its
        // start-up steps, on the main looper's clock.
        val app = shadowOf(application)
        var next: Intent? = null
        for (second in 1..60) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
            next = app.peekNextStartedActivity()
            if (next != null) break
        }
        println("== Next activity: ${next?.component?.className ?: "(none started)"}")
        next?.extras?.keySet()?.sorted()?.forEach { println("   extra $it = ${next.extras?.get(it)}") }
        if (next == null) return

        // The next activity is built from the intent the launcher started, as the system would.
        val activityClass = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
        val home = Robolectric.buildActivity(activityClass, next).setup().get()
        // Its sections load from the server on background threads; their answers are shown on the
        // main looper.
        for (second in 1..5) {
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        }
        println("== ${home.javaClass.simpleName} shows:")
        printViews(home.findViewById(android.R.id.content), "   ")
        if (home is FragmentActivity) {
            println("== Fragments: " + home.supportFragmentManager.fragments.joinToString { it.javaClass.simpleName })
        }
        home.findViewById<BottomNavigationView>(R.id.navigation)?.menu?.let { menu ->
            println("== Bottom menu: " + (0 until menu.size()).joinToString { "${menu.getItem(it).itemId} ${menu.getItem(it).title}" })
        }
    }

    private fun printViews(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        // Ids below 0x01000000 are the program's own numbers (menu item ids), not resources.
        val id = if (view.id ushr 24 == 0) {
            if (view.id > 0) " #${view.id}" else ""
        } else try {
            " @" + view.resources.getResourceEntryName(view.id)
        } catch (e: Exception) {
            ""
        }
        val text = if (view is TextView && view.text.isNotEmpty()) " \"${view.text}\"" else ""
        val colour = (view.background as? android.graphics.drawable.ColorDrawable)?.let { " background #%08X".format(it.color) } ?: ""
        println("$indent${view.javaClass.simpleName}$id$text$colour")
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) printViews(view.getChildAt(i), "$indent  ")
        }
    }
}
