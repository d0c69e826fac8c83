package com.ralnotra.app.aet

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ralnotra.app.R
import com.ralnotra.app.aet.activities.AETSweepsHelpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The sweeps help screen shows its title in the toolbar and five numbered tips, each read out as
 * one phrase ("Tip n of 5", title, body); its close button finishes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class AETSweepsHelpActivityTest {

    @Test
    fun showsFiveNumberedTipsAndCloseFinishes() {
        val activity = Robolectric.buildActivity(AETSweepsHelpActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Scanning Tips", activity.findViewById<TextView>(R.id.toolbarTitleText).text.toString())
        val tips = activity.findViewById<LinearLayout>(R.id.help_list)
        assertEquals(5, tips.childCount)
        val third = tips.getChildAt(2)
        assertEquals("3", third.findViewById<TextView>(R.id.sweeps_help_tip_number).text.toString())
        assertEquals("Tip 3 of 5 Hold steady Keep the phone still until the code is read.", third.contentDescription.toString())

        activity.findViewById<View>(R.id.close_button).performClick()
        assertTrue(activity.isFinishing)
    }
}
