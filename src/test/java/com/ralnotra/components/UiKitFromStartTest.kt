/*
 * Checks the UI kit as the app's own start leaves it. The manifest's Application runs, so the
 * design-token store is already set up when a test reads colours, spacing and typography by name.
 * The other two tests build real activities with Robolectric and inspect what they render: the
 * order tracker's Compose step texts, read through a ComposeHost, and the home screen's inflated
 * toolbar and price view. No test sets anything up itself, so every check here depends on the
 * Application started by the runner.
 */
package com.ralnotra.components

import android.graphics.Color
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.ralnotra.dsl.library.viewmodel.DSL
import com.ralnotra.dsl.library.viewmodel.getColorByName
import com.ralnotra.homedashboard.activity.HomeDashboardActivity
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.McDToolBarView
import com.ralnotra.orderv2.ui.activity.TestGoToMcDonaldsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The UI kit's jobs in the running app: the manifest's Application has started (no application override). */
@RunWith(RobolectricTestRunner::class)
class UiKitFromStartTest {
    /**
     * A getter rather than a stored value, so each access reads the application Robolectric
     * created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun applicationSetsUpTheDesignTokensThatScreensAskForByName() {
        // Pins the Application class, so the token checks below test what this class's startup did
        // rather than a plain Application's.
        assertEquals("com.ralnotra.app.application.McDMarketApplication", app.javaClass.name)
        // Only the Application calls DSL.setup.
        assertTrue(DSL.isSetUp())
        // Names that account's UIConstants reads.
        assertEquals(Color.parseColor("#ffbc0d"), app.resources.getColorByName("button-background")!!.toArgb())
        assertEquals(24f, DSL.getSpacing("space-button-inset-top"))
        val headline = DSL.getTypography("app.headline2")!!
        assertEquals(24.sp, headline.fontSize)
        assertEquals(FontWeight.Bold, headline.fontWeight)
    }

    @Test
    fun orderTrackerScreenOfTheAppMarksItsStep() {
        // setup() drives the activity through create, start and resume, so its Compose content
        // exists before ComposeHost searches for tags.
        val screen = Robolectric.buildActivity(TestGoToMcDonaldsActivity::class.java).setup().get()
        val host = ComposeHost(screen)
        // single() fails unless the node carries exactly one text. The step's spoken text joins
        // its label and its position, and only the suffix is checked because step 2's label is not
        // pinned here.
        val step2 = host.tagged("step_2").config[SemanticsProperties.Text].single().text
        // The text is passed as the failure message, so a wrong suffix shows the whole label.
        assertTrue(step2, step2.endsWith("current step, step 2 of 3"))
        assertEquals("Place order, step 1 of 3", host.tagged("step_1").config[SemanticsProperties.Text].single().text)
    }

    @Test
    fun homeScreenInflatesTheKitToolbarAndStylesItsBagPrice() {
        // The screen the launcher opens; its base layout carries the kit's toolbar and text view.
        val home = Robolectric.buildActivity(HomeDashboardActivity::class.java).create().get()

        // Only create() has run, so these checks see the views as onCreate's inflation and styling
        // left them.
        val toolbar = home.findViewById<McDToolBarView>(R.id.toolbar)
        assertTrue(toolbar.findViewById<TextView>(R.id.toolbarTitleText) != null)
        val price = home.findViewById<TextView>(R.id.basket_price)
        // The view is found as a plain TextView, so its kit type is checked separately.
        assertTrue(price is McDTextView)
        // The base screen gives the price the regular text style, then the toolbar's text colour.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, home.resources.displayMetrics), price.textSize, 0.01f)
        // The colour is resolved from the kit module's own R class, where the toolbar text colour
        // lives. The size check above converts 14sp with the activity's display metrics, so it
        // holds at any test density, and the 0.01 delta absorbs float rounding.
        assertEquals(ContextCompat.getColor(home, com.ralnotra.mcduikit.R.color.mcduikit_toolbar_text), price.currentTextColor)
    }
}
