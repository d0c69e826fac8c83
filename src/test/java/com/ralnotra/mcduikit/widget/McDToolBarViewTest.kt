/*
 * Puts McDToolBarView in a Robolectric activity and checks what shows after its setters run: the
 * left icon and its description, the title and the loyalty balance. The check-in progress tracker
 * takes the title's place and gives it back when hidden. An icon stored with setIcon appears only
 * after refreshView, and a right icon takes the right slot from the text button.
 */
package com.ralnotra.mcduikit.widget

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralnotra.mcduikit.R
import com.ralnotra.mcduikit.widget.util.ToolBarViewType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class McDToolBarViewTest {
    /**
     * One activity per test instance; every toolbar from toolbar() replaces its content view.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Setting the toolbar as content is what lets activity.findViewById reach its child views.
     */
    private fun toolbar() = McDToolBarView(activity).also { activity.setContentView(it) }

    @Test
    fun toolbarShowsIconTitleLoyaltyAndTheCheckInTracker() {
        val toolbar = toolbar()
        toolbar.setIconWithDescription(R.drawable.mcduikit_arrow, "Close", ToolBarViewType.LEFT_ICON)
        toolbar.K("Deals", android.R.style.TextAppearance)
        toolbar.B(true)
        toolbar.setLoyaltyPointBalance("250 points")

        val back = activity.findViewById<ImageView>(R.id.mcdBackNavigationButton)!!
        assertEquals(View.VISIBLE, back.visibility)
        assertEquals("Close", toolbar.leftIconContentDescription)
        assertEquals("Deals", activity.findViewById<TextView>(R.id.toolbarTitleText)!!.text.toString())
        assertEquals("250 points", activity.findViewById<TextView>(R.id.toolbarLoyaltyPoints)!!.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.toolbarLoyaltyLayout)!!.visibility)

        // As the base activity shows the check-in progress: state, then the tracker in place of the title.
        toolbar.setProgressTrackerState(ProgressStateTracker.ProgressState.STATE_TWO)
        // The new state is applied only by updateProgressTracker, following the order the base
        // activity uses.
        toolbar.updateProgressTracker()
        toolbar.setProgressTrackerVisibility(false)
        assertTrue(toolbar.isProgressStateViewVisible)
        // While the tracker shows, the title is gone and the second dot is marked as the current
        // step for STATE_TWO.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.toolbarTitleText)!!.visibility)
        assertTrue(toolbar.progressTrackerSecondStateDotView.contentDescription.endsWith("current step"))

        // Hiding the tracker and showing the toolbar items brings the title back.
        toolbar.hideProgressTracker()
        toolbar.setToolBarItemsVisible(true)
        assertFalse(toolbar.isProgressStateViewVisible)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.toolbarTitleText)!!.visibility)
    }

    @Test
    fun iconsKeptBySetIconShowOnlyOnRefresh() {
        val toolbar = toolbar()
        // The left button is hidden first, so setIcon alone must leave it gone.
        toolbar.hideLeftButton()
        toolbar.setIcon(R.drawable.mcduikit_arrow, "Back", ToolBarViewType.LEFT_ICON)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.mcdBackNavigationButton)!!.visibility)
        // refreshView applies the stored icon and its description.
        toolbar.refreshView()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.mcdBackNavigationButton)!!.visibility)
        assertEquals("Back", toolbar.getLeftIconContentDescription())
    }

    @Test
    fun aRightIconTakesTheRightSlotFromTheTextButton() {
        val toolbar = toolbar()
        toolbar.I(R.string.mcduikit_toolbar_reset, android.R.style.TextAppearance, 0, null)
        toolbar.setIconWithDescription(R.drawable.mcduikit_arrow, "Search", ToolBarViewType.RIGHT_ICON)
        // The icon button shows and the right text view is gone.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.toolbarRightButton)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.toolbarRightText)!!.visibility)
    }
}
