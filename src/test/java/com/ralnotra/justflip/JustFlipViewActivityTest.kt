/*
 * Starts JustFlipViewActivity, lays out its flag list by hand, then reads the first row and clicks
 * its switch. The row must be named FlagManagerKey.order2. FlagManager is checked before and after
 * the click: the flag is absent at first, then present and enabled.
 */
package com.ralnotra.justflip

import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.justflip.model.FlagManagerKey
import com.ralnotra.justflip.singleton.FlagManager
import com.ralnotra.justflip.ui.JustFlipViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The feature-flag debug menu lists each flag; its switch stores the flag. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JustFlipViewActivityTest {

    @Test
    fun switchingAFlagStoresIt() {
        val activity = Robolectric.buildActivity(JustFlipViewActivity::class.java).setup().get()
        // Runs every task queued on the main looper during setup before the list is measured.
        ShadowLooper.idleMainLooper()
        val list = activity.requireViewById<RecyclerView>(R.id.recycler_flags)
        // A RecyclerView creates no child rows until it is measured and laid out. Without these
        // two calls, getChildAt(0) would return null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)

        val row = list.getChildAt(0)
        assertEquals(FlagManagerKey.order2, row.requireViewById<TextView>(R.id.flagname_tv).text)
        val flags = FlagManager.getInstance(activity)
        // Precondition for the click: the flag is not stored yet.
        assertFalse(flags.hasFlag(FlagManagerKey.order2))

        row.requireViewById<Switch>(R.id.btn_switch).performClick()
        assertTrue(flags.hasFlag(FlagManagerKey.order2))
        assertTrue(flags.isFlagEnabled(FlagManagerKey.order2))
    }
}
