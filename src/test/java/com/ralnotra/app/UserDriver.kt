package com.ralnotra.app

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.test.platform.app.InstrumentationRegistry
import com.ralnotra.homedashboard.activity.HomeDashboardActivity
import com.ralnotra.mcdcoreapp.common.activity.SplashActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

    private fun name(view: View): String = try {
        view.resources.getResourceEntryName(view.id)
    } catch (e: Exception) {
        view.javaClass.simpleName
    }
}
