package com.ralnotra.app

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager.widget.ViewPager
import com.ralnotra.homedashboard.activity.HomeDashboardActivity
import com.ralnotra.mcdcoreapp.common.activity.SplashActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Drives the app as a user does: from the launcher through the splash to the home dashboard, then
 * taps views the way a finger does (scrolled into sight, a touch sent through the window's root at
 * the view's centre), types into fields and presses back.
 */
object UserDriver {

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper's clock until an activity is started (up to a minute), and returns its intent. */
    fun waitForNextActivity(seconds: Int = 60): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        for (second in 1..seconds) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
            app.nextStartedActivity?.let { return it }
        }
        return null
    }

    /** The launcher, then the splash's next screen: the home dashboard. */
    fun startHome(): HomeDashboardActivity {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        val toHome = waitForNextActivity()
        val home = Robolectric.buildActivity(HomeDashboardActivity::class.java, toHome).setup().get()
        idle()
        return home
    }

    /** Builds, as the system would, the activity that [from] started last; null when it started none. */
    fun nextActivity(from: Activity): Activity? {
        idle()
        val next = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, next).setup().get()
        idle()
        return activity
    }

    /**
     * A link opened from outside the app (a mail, a browser): the system hands it, with the browsable
     * category, to the app's exported screen whose filter takes it, which is built with it.
     */
    fun openLink(link: String): Activity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val screen = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(intent, 0)
            .first { it.activityInfo.exported }.activityInfo
        intent.setClassName(screen.packageName, screen.name)
        val activity = Robolectric.buildActivity(Class.forName(screen.name).asSubclass(Activity::class.java), intent).setup().get()
        idle()
        return activity
    }

    /**
     * A finger's tap: the view must be shown (a user waits, up to five seconds, for the part of the
     * screen that is still loading), have a size and be scrolled into sight; the touch then goes
     * through the root at once, as the screen is at that moment (the main looper does not run
     * between the scroll and the touch, so a late scroll of the app's cannot move the view away).
     */
    fun tap(view: View) {
        for (wait in 1..100) {
            idle()
            if (view.isShown) break
            Thread.sleep(50)
        }
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        assertTrue("${name(view)} is not shown", view.isShown)
        assertTrue("${name(view)} has no size (${view.width}x${view.height})", view.width > 0 && view.height > 0)
        val root = view.rootView
        val (x, y) = inWindow(view, view.width / 2f, view.height / 2f)
        assertTrue("${name(view)} is outside its window", x < root.width && y < root.height && x >= 0 && y >= 0)
        touch(view, view.width / 2f to view.height / 2f)
        idle()
    }

    /**
     * A finger put down at the first point of [view] (in its own coordinates), drawn through the
     * others and lifted at the last (one point: put down and lifted there); the touches go through
     * the window's root.
     */
    fun touch(view: View, vararg points: Pair<Float, Float>) {
        val root = view.rootView
        val time = SystemClock.uptimeMillis()
        ensureTouchMode(view)
        val moves = points.drop(1).dropLast(1).map { MotionEvent.ACTION_MOVE to it }
        for ((action, point) in listOf(MotionEvent.ACTION_DOWN to points.first()) + moves + (MotionEvent.ACTION_UP to points.last())) {
            val (x, y) = inWindow(view, point.first, point.second)
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /**
     * What a device's input stage does with a finger's ACTION_DOWN before the views get it
     * (ViewRootImpl.ensureTouchMode(true)): the window enters touch mode, and the window manager is
     * told, so windows opened later start in it (Robolectric's window manager stand-in drops that part).
     */
    private fun ensureTouchMode(view: View) {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val root = View::class.java.getMethod("getViewRootImpl").invoke(view)
        root.javaClass.getDeclaredMethod("ensureTouchMode", Boolean::class.javaPrimitiveType).apply { isAccessible = true }.invoke(root, true)
    }

    /** A point of the view in its window, through its and its parents' transforms (a turned arrow's too), as getLocationInWindow maps. */
    private fun inWindow(view: View, x: Float, y: Float): FloatArray {
        val point = floatArrayOf(x, y)
        var at: View = view
        while (true) {
            at.matrix.mapPoints(point)
            point[0] += at.left
            point[1] += at.top
            val parent = at.parent as? View ?: return point
            point[0] -= parent.scrollX
            point[1] -= parent.scrollY
            at = parent
        }
    }

    fun type(field: EditText, text: String) {
        field.requestFocus()
        field.setText(text)
        idle()
    }

    fun pressBack(activity: androidx.activity.ComponentActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /** The view and all views under it. */
    fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

    /** The texts of the shown TextViews under [view]. */
    fun shownTexts(view: View): List<String> =
        views(view).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }

    /** The texts of the TextViews under [view] that are shown (a hidden group's are left out). */
    fun shown(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** The first TextView under [view] showing [text] (shown or not). */
    fun find(view: View, text: String): View? =
        if (view is TextView && view.text.toString() == text) view
        else if (view is ViewGroup) (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else null

    /** The first shown TextView under [root] showing [text]. */
    fun textView(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text && root.isShown) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) textView(root.getChildAt(i), text)?.let { return it }
        }
        return null
    }

    /** The tappable row that shows the text. */
    fun row(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) {
            var view: View = root
            while (!view.isClickable) view = view.parent as View
            return view
        }
        if (root is ViewGroup) for (i in 0 until root.childCount) row(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Runs the main looper's clock until [condition] holds (up to ten seconds of it), else fails ("not reached", with [what]). */
    fun awaitTrue(what: String? = null, condition: () -> Boolean) {
        for (i in 1..100) {
            if (condition()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        throw AssertionError(if (what == null) "not reached" else "not reached: $what")
    }

    /** Waits ([awaitTrue]) for a view of the activity that is [found], and returns it. */
    fun awaitView(activity: Activity, found: (View) -> Boolean): View {
        awaitTrue { views(activity.window.decorView).any(found) }
        return views(activity.window.decorView).first(found)
    }

    /** Runs the main looper's clock until [done] holds, for up to ten seconds of it (does not fail by itself). */
    fun waitUntil(done: () -> Boolean) {
        for (i in 1..100) {
            if (done()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        }
    }

    /** Runs the main looper until [found] gives a value (the server answers off it), for up to ten seconds; then [found] once more. */
    fun <T> waitFor(found: () -> T?): T? {
        for (i in 1..100) {
            found()?.let { return it }
            Thread.sleep(100)
            idle()
        }
        return found()
    }

    /** The pager slides to the chosen tab's page over the next frames. */
    fun settle(pager: ViewPager) {
        for (frame in 1..40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            pager.computeScroll()
        }
        idle()
    }

    /** Location allowed and the GPS provider on, as on a device where the user granted it. */
    fun locationOn() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /** Runs [call] on a worker thread (network calls are refused on the main one) and returns its result. */
    fun <T> onWorker(call: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable { call() }).get()

    private fun name(view: View): String = try {
        view.resources.getResourceEntryName(view.id)
    } catch (e: Exception) {
        view.javaClass.simpleName
    }
}
