/*
 * Opens the half sheet activity with a deal and a status in its intent, then reads the
 * availability line it shows. A status that matches a redemption limit should show that limit's
 * message. Status 0 should show the next date on which the deal's weekday condition holds,
 * formatted as MM/dd/yyyy. The Got it button should then finish the activity.
 */
package com.ralnotra.offer

import android.app.Application
import android.content.Intent
import android.widget.TextView
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.offer.activity.OfferHalfSheetActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The half sheet a greyed-out deal opens: which limit was met, or the next day the deal can be used. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfferHalfSheetTest {

    /**
     * Each call builds a fresh activity, and setup() drives it through create, start and resume,
     * so the text is already set when the test reads it.
     */
    private fun open(deal: Deal, status: Int): OfferHalfSheetActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), OfferHalfSheetActivity::class.java)
            .putExtra("grayOutDeal", deal).putExtra("status", status)
        return Robolectric.buildActivity(OfferHalfSheetActivity::class.java, intent).setup().get()
    }

    @Test
    fun aMetLimitIsNamedOtherwiseTheNextDayTheDealRunsIsShown() {
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        // Three days ahead, so the expected day is never today; the deal stays valid for ten days,
        // so this is the first matching weekday. For example, on a Monday the condition is
        // THURSDAY and the expected date is that Thursday.
        val runsOn = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 3) }
        val deal = Deal()
        deal.localValidThrough = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 10) }.time
        deal.dayOfWeekConditions = listOf(SimpleDateFormat("EEEE", Locale.getDefault()).format(runsOn.time).uppercase())

        val weekly = open(deal, AppCoreConstants.OfferRedemptionOver.WEEKLY.value)
        assertEquals(weekly.getString(R.string.recurring_offer_weekly_redemption_limit_met),
            weekly.findViewById<TextView>(R.id.deal_availability_text).text.toString())

        val sheet = open(deal, 0)
        assertEquals(String.format(sheet.getString(R.string.offer_half_sheet_message), SimpleDateFormat("MM/dd/yyyy").format(runsOn.time)),
            sheet.findViewById<TextView>(R.id.deal_availability_text).text.toString())
        sheet.findViewById<TextView>(R.id.got_it_btn).performClick()
        assertTrue(sheet.isFinishing)
    }
}
