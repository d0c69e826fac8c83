/*
 * Each test writes a one-event calendar.json into the campaign's asset folder, opens the calendar
 * activity with the campaign extra and then inspects its views. The order is write, open, then
 * look, since the activity reads the file as it starts. writeCalendar derives the month and year
 * from the event date, so the grid shows the event's own month. todaysCell scrolls the grid to
 * today's day number and returns the rendered cell. The @After hook deletes the whole storage root
 * so files never carry over between tests.
 */
package com.ralnotra.app.aet

import android.content.Intent
import android.view.View
import android.widget.GridView
import android.widget.TextView
import com.ralnotra.app.R
import com.ralnotra.app.UserDriver
import com.ralnotra.app.aet.activities.AETCalendarActivity
import com.ralnotra.mcdcoreapp.aet.util.CoreDateUtil
import com.ralnotra.mcdcoreapp.aet.util.DLCHandlerService
import com.ralnotra.mcdcoreapp.common.activity.DeepLinkRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Locale

/**
 * The AET calendar (its campaign's downloaded calendar.json): today's event gives the heading,
 * subheading and the button of today's cell in the month's grid, whose tap opens the event's
 * link; a calendar without an event for today shows its no-content cover.
 */
@RunWith(RobolectricTestRunner::class)
class AETCalendarTest {

    private val campaign = "calendarcampaign"

    /**
     * Builds a label as an array holding one text run, the shape every label in the content uses.
     */
    private fun label(text: String) = """[{"text":"$text"}]"""

    /**
     * The default button argument is a JSON fragment that begins with a comma and is spliced in
     * after secondaryLabel; passing an empty string leaves the event without a button while the
     * JSON stays valid.
     */
    private fun writeCalendar(date: String, button: String = ""","button":{"label":${label("Play")},"target":"mcdmobileapp://deals"}""") {
        // The first dash-separated field is the year and the second the month, both parsed as
        // integers, so a month written "07" becomes 7.
        val (year, month) = date.split("-").let { it[0].toInt() to it[1].toInt() }
        val assets = File(DLCHandlerService.buildPathToAssets(campaign))
        assets.mkdirs()
        File(assets, "calendar.json").writeText(
            """{"month":$month,"year":$year,"schedule":[{"date":"$date","primaryLabel":${label("Day of pancakes")},
               "secondaryLabel":${label("Free syrup today")}$button}]}"""
        )
    }

    private fun open(): AETCalendarActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), AETCalendarActivity::class.java).putExtra("campaign", campaign)
        return Robolectric.buildActivity(AETCalendarActivity::class.java, intent).setup().get().also { UserDriver.idle() }
    }

    @After
    fun clear() {
        // Deletes every campaign's files under the storage root, not only this test's.
        File(DLCHandlerService.storageRoot).deleteRecursively()
    }

    @Test
    fun todaysEventFillsTheHeadingAndItsCellOpensTheEventLink() {
        // The event is dated from CoreDateUtil's current date, so it always falls on the day the
        // test runs.
        val today = CoreDateUtil.getCurrentDate()
        writeCalendar(today)
        val activity = open()
        assertEquals("Day of pancakes", activity.findViewById<TextView>(R.id.calendar_heading).text.toString())
        assertEquals("Free syrup today", activity.findViewById<TextView>(R.id.calendar_subheading).text.toString())

        val grid = activity.findViewById<GridView>(R.id.calendar_grid_view)
        // substring(8) takes everything after the second dash, which assumes a four-digit year and
        // a two-digit month; a day written "07" parses to 7.
        val day = today.substring(8).toInt()
        // Finds the first grid position whose adapter item equals today's day number.
        val position = (0 until grid.adapter.count).first { grid.adapter.getItem(it) == day }
        // A GridView has children only for its visible rows, so the test scrolls and idles first;
        // subtracting firstVisiblePosition then turns the adapter position into a child index.
        grid.smoothScrollToPosition(position)
        UserDriver.idle()
        val cell = grid.getChildAt(position - grid.firstVisiblePosition) as TextView
        assertEquals("Play", cell.text.toString())

        UserDriver.tap(cell)
        // nextStartedActivity takes the intent the shadow recorded; the event's target travels as
        // the intent data to DeepLinkRouter.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DeepLinkRouter::class.java.name, next.component?.className)
        assertEquals("mcdmobileapp://deals", next.dataString)
    }

    /**
     * Same lookup as in the first test, shared by the tests that only need today's cell.
     */
    private fun todaysCell(activity: AETCalendarActivity): TextView {
        val grid = activity.findViewById<GridView>(R.id.calendar_grid_view)
        val position = (0 until grid.adapter.count).first { grid.adapter.getItem(it) == CoreDateUtil.getCurrentDate().substring(8).toInt() }
        grid.smoothScrollToPosition(position)
        UserDriver.idle()
        return grid.getChildAt(position - grid.firstVisiblePosition) as TextView
    }

    @Test
    fun todaysEventWithoutAButtonStillOpensFromItsCell() {
        // An empty button fragment gives an event with no button; the cell must still route
        // through DeepLinkRouter.
        writeCalendar(CoreDateUtil.getCurrentDate(), button = "")
        val activity = open()
        UserDriver.tap(todaysCell(activity))
        assertEquals(DeepLinkRouter::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun withAnArabicDeviceLocaleTodaysCellStillShowsItsButton() {
        val locale = Locale.getDefault()
        // The default locale is JVM-wide, so the finally block restores the previous one and keeps
        // later tests unaffected.
        Locale.setDefault(Locale.forLanguageTag("ar"))
        try {
            writeCalendar(CoreDateUtil.getCurrentDate())
            assertEquals("Play", todaysCell(open()).text.toString())
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun aCalendarWithoutAnEventTodayShowsItsNoContentCover() {
        // A date far in the past, so the schedule holds no event for today.
        writeCalendar("2000-01-15")
        val activity = open()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_content_cover).visibility)
    }
}
